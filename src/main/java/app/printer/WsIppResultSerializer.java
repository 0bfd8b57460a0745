/*
 * Converts WSIPPResult values to and from a kotlinx.serialization structure holding one optional
 * element, result, whose contents are an IPPResponse handled by IppResponseSerializer. serialize
 * always writes that nested structure. deserialize reads indices until the -1 end marker and
 * passes a presence mask and the decoded response to the WSIPPResult constructor. Unlike the other
 * serializers here, this one is typed on WSIPPResult, so serialize and deserialize need no cast of
 * the top-level value.
 */
package app.printer;

import com.jalmetra.jsprintmanager.IPPResponse;
import com.jalmetra.jsprintmanager.WSIPPResult;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WsIppResultSerializer implements GeneratedSerializer<WSIPPResult> {
    public static final WsIppResultSerializer INSTANCE = new WsIppResultSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSIPPResult", INSTANCE, 1);
        desc.addElement("result", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, WSIPPResult value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        // No default check guards this call, so result is written even though the descriptor marks
        // it optional.
        output.encodeSerializableElement(desc, 0, IppResponseSerializer.INSTANCE, value.result);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IppResponseSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final WSIPPResult deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // The returned flag is ignored, so elements are read through the loop below.
        input.decodeSequentially();
        // mask becomes 1 once result has been read. If result is absent, mask stays 0 and result
        // stays null.
        int mask = 0;
        Object result = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    // Any index besides 0 raises this exception.
                    throw new UnknownFieldException(index);
                }
                // The previous value is passed along, so a repeated result element receives what
                // was decoded before.
                result = input.decodeSerializableElement(desc, 0, IppResponseSerializer.INSTANCE, result);
                mask |= 1;
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        return new WSIPPResult(mask, (IPPResponse) result);
    }
}
