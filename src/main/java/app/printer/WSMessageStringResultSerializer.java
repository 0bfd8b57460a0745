/*
 * Encodes and decodes WSMessageStringResult as three elements, id, type and result, with result
 * handled by StringResultSerializer. The static block builds the descriptor with id required and
 * the other two optional. Decoding gathers the elements plus a bitmask of which ones appeared and
 * hands both to the WSMessageStringResult constructor. Encoding always writes all three and skips
 * none as defaults.
 */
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

public final class WSMessageStringResultSerializer implements GeneratedSerializer {
    public static final WSMessageStringResultSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices: id and type as strings, then result.
        return new KSerializer[]{stringSerializer, stringSerializer, StringResultSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String id = null;
        boolean decoding = true;
        String type = null;
        Object result = null;
        // One bit per element index that was present in the input.
        int mask = 0;
        // The nested checks send -1 to the loop exit, 0 to id, 1 to type, 2 to result and any
        // other index to UnknownFieldException. Example: input with id and result but no type ends
        // with mask 1 | 4 = 5 and type null.
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // The earlier result is passed as the old value, so a repeated result
                        // element is decoded with it available.
                        result = input.decodeSerializableElement(desc, 2, StringResultSerializer.INSTANCE, result);
                        mask |= 4;
                    } else {
                        type = input.decodeStringElement(desc, 1);
                        mask |= 2;
                    }
                } else {
                    id = input.decodeStringElement(desc, 0);
                    mask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        // The mask comes first, then id, type and the result cast to StringResult; missing
        // elements arrive as null.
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
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        // Every element is written whatever its value, so the output always carries type and
        // result even though decoding treats them as optional.
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.type);
        output.encodeSerializableElement(desc, 2, StringResultSerializer.INSTANCE, value.result);
        output.endStructure(desc);
    }

    static {
        WSMessageStringResultSerializer serializer = new WSMessageStringResultSerializer();
        INSTANCE = serializer;
        // The element count 3 must match the addElement calls and the length of the
        // childSerializers array.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageStringResult", serializer, 3);
        // false marks id as required in the descriptor, while true lets type and result be absent
        // from the input.
        desc.addElement("id", false);
        desc.addElement("type", true);
        desc.addElement("result", true);
        descriptor = desc;
    }
}
