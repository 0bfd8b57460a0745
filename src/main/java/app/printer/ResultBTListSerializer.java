package app.printer;

import com.jalmetra.jsprintmanager.ResultBTList;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Serializer with a single optional element, "result", at index 0.
 */
public final class ResultBTListSerializer implements GeneratedSerializer {
    public static final ResultBTListSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // This element serializer must be the same one used in deserialize and serialize, and its
        // position must match element index 0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer(BTDeviceInfoSerializer.INSTANCE))};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        Object result = null;
        // Bit 0 marks that "result" was present in the input.
        int mask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            // -1 ends the structure, and any index other than 0 is rejected.
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                result = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, new ArrayListSerializer(BTDeviceInfoSerializer.INSTANCE), result);
                mask |= 1;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        return new ResultBTList(mask, (List) result);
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
        ResultBTList value = (ResultBTList) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
        boolean encodeResult = output.shouldEncodeElementDefault(serialDescriptor, 0);
        List list = value.result;
        // A null list is left out unless the format asks for defaults. A non-null list is always
        // written.
        if (encodeResult || list != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer(BTDeviceInfoSerializer.INSTANCE), list);
        }
        output.endStructure(serialDescriptor);
    }

    static {
        // The descriptor is given this instance, so the instance is created first.
        ResultBTListSerializer resultBTListSerializer = new ResultBTListSerializer();
        INSTANCE = resultBTListSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.ResultBTList", resultBTListSerializer, 1);
        // true marks "result" optional, so input without it still decodes, with mask 0 and a null
        // list.
        pluginGeneratedSerialDescriptor.addElement("result", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
