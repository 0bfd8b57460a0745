package app.printer;

import com.jalmetra.jsprintmanager.StringResult;
import com.jalmetra.jsprintmanager.WSMessageStringResult;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Three elements: id is required, while type and result are optional.
 */
public final class WSMessageStringResultSerializer implements GeneratedSerializer {
    public static final WSMessageStringResultSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor: id, then type, then result.
        return new KSerializer[]{stringSerializer, stringSerializer, StringResultSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        String id = null;
        boolean reading = true;
        String type = null;
        Object result = null;
        // One bit per element index that was present in the input.
        int mask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            // -1 ends the loop. Indices 0, 1 and 2 set bits 1, 2 and 4, and anything else throws.
            // Example: reading id and result gives mask 5.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        result = compositeDecoder.decodeSerializableElement(descriptor2, 2, StringResultSerializer.INSTANCE, result);
                        mask |= 4;
                    } else {
                        type = compositeDecoder.decodeStringElement(descriptor2, 1);
                        mask |= 2;
                    }
                } else {
                    id = compositeDecoder.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // result stays null when absent, and is otherwise cast to StringResult.
        return new WSMessageStringResult(mask, id, type, (StringResult) result);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WSMessageStringResult value = (WSMessageStringResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
        CompositeEncoder elementEncoder = output;
        // All three elements are always written, with no check against defaults.
        elementEncoder.encodeStringElement(serialDescriptor, 0, value.id);
        elementEncoder.encodeStringElement(serialDescriptor, 1, value.type);
        elementEncoder.encodeSerializableElement(serialDescriptor, 2, StringResultSerializer.INSTANCE, value.result);
        output.endStructure(serialDescriptor);
    }

    static {
        WSMessageStringResultSerializer wSMessageStringResultSerializer = new WSMessageStringResultSerializer();
        INSTANCE = wSMessageStringResultSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageStringResult", wSMessageStringResultSerializer, 3);
        // false makes id required, while type and result take true and may be missing from input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("result", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
