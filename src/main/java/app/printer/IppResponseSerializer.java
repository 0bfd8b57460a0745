/*
 * Converts IPPResponse values to and from a two-element kotlinx.serialization structure: an int
 * responseCode and a byte array responseData that may be null. Both elements are marked required
 * in the descriptor, and both are written on every serialize call. deserialize loops over element
 * indices, records arrivals in a bit mask and passes mask, code and data to the IPPResponse
 * constructor. WsIppResultSerializer uses INSTANCE for its nested result element.
 */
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

public final class IppResponseSerializer implements GeneratedSerializer {
    public static final IppResponseSerializer INSTANCE = new IppResponseSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.IPPResponse", INSTANCE, 2);
        desc.addElement("responseCode", false);
        desc.addElement("responseData", false);
        descriptor = desc;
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
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeIntElement(desc, 0, ippResponse.responseCode);
        // Written through the nullable path, so a null buffer is encoded as a null value rather
        // than dropped.
        output.encodeNullableSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, ippResponse.responseData);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper here must match the nullable encode and decode calls for element 1.
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ByteArraySerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Its return value is discarded, so decoding always uses the index loop.
        input.decodeSequentially();
        // responseCode defaults to 0 when absent. Only bit 0 of mask distinguishes that case from a
        // decoded 0.
        int responseCode = 0;
        int mask = 0;
        Object responseData = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    responseCode = input.decodeIntElement(desc, 0);
                    mask |= 1;
                } else if (index != 1) {
                    // Any index other than 0, 1 or the -1 end marker raises this exception.
                    throw new UnknownFieldException(index);
                } else {
                    // responseData may decode to null even when present. Only the value-2 bit of
                    // mask shows that it arrived.
                    responseData = input.decodeNullableSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, responseData);
                    mask |= 2;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        // For example, input holding only responseCode 7 yields mask 1, code 7 and a null buffer.
        return new IPPResponse(mask, responseCode, (byte[]) responseData);
    }
}
