package app.printer;

import com.jalmetra.jsprintmanager.IPPResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for IPPResponse: an int responseCode at index 0 and a nullable byte array,
 * responseData, at index 1.
 */
public final class IppResponseSerializer implements GeneratedSerializer {
    public static final IppResponseSerializer INSTANCE = new IppResponseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.IPPResponse", INSTANCE, 2);
        // Both elements are required and always written. A null responseData is written as an
        // explicit null rather than omitted.
        pluginGeneratedSerialDescriptor.addElement("responseCode", false);
        pluginGeneratedSerialDescriptor.addElement("responseData", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IPPResponse ippResponse = (IPPResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ippResponse, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = Utils.beginStructureChecked(encoder, pluginGeneratedSerialDescriptor, "output", pluginGeneratedSerialDescriptor, "serialDesc");
        beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 0, ippResponse.responseCode);
        beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, ByteArraySerializer.INSTANCE, ippResponse.responseData);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper on the byte array serializer matches the nullable encode and decode
        // calls for responseData.
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ByteArraySerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        // responseCode defaults to 0 when absent. Only bit 0 of i distinguishes that case from a
        // decoded 0.
        int responseCode = 0;
        int i = 0;
        Object responseData = null;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    responseCode = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // responseData may decode to null. The earlier value is passed as the previous
                    // value.
                    responseData = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, ByteArraySerializer.INSTANCE, responseData);
                    i |= 2;
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new IPPResponse(i, responseCode, (byte[]) responseData);
    }
}
