/*
 * Converts WSMessage values to and from a kotlinx.serialization structure of three elements:
 * required strings id and type, and an optional string data that may be null. serialize writes id
 * and type every time, and writes data only when it is non-null or the encoder asks for default
 * values. deserialize reads element indices until the -1 end marker, tracks them in a mask and
 * hands everything to the WSMessage constructor. The descriptor, the childSerializers array and
 * the element indices used in both methods must stay in the same order.
 */
package app.printer;

import com.jalmetra.jsprintmanager.WSMessage;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WsMessageSerializer implements GeneratedSerializer {
    public static final WsMessageSerializer INSTANCE = new WsMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessage", INSTANCE, 3);
        desc.addElement("id", false);
        desc.addElement("type", false);
        desc.addElement("data", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WSMessage wsMessage = (WSMessage) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(wsMessage, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, wsMessage.id);
        output.encodeStringElement(desc, 1, wsMessage.type);
        // A null data is left out entirely unless defaults are forced, in which case it is written
        // as a null value.
        if (output.shouldEncodeElementDefault(desc, 2) || wsMessage.data != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, wsMessage.data);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The slot for data is wrapped as nullable to match the nullable encode and decode calls
        // for index 2.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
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
        // The result is not used, and the loop below handles every element.
        input.decodeSequentially();
        // Bits 1, 2 and 4 mark id, type and data respectively. A message without data gives
        // mask = 3.
        int mask = 0;
        Object data = null;
        String type = null;
        String id = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    id = input.decodeStringElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    type = input.decodeStringElement(desc, 1);
                    mask |= 2;
                } else if (index != 2) {
                    // Indices outside 0 to 2, other than the -1 end marker, raise this exception.
                    throw new UnknownFieldException(index);
                } else {
                    // data can decode to null even when present. The value-4 bit of mask is what
                    // records its arrival.
                    data = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, data);
                    mask |= 4;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        return new WSMessage(mask, id, type, (String) data);
    }
}
