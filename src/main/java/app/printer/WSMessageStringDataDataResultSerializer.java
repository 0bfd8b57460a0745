/*
 * Encodes and decodes WSMessageStringDataDataResult with kotlinx.serialization as a three-element
 * structure: string id, string type, and data handled by StringDataResultSerializer. The static
 * block builds the one shared instance and the descriptor that every method uses. serialize always
 * writes all three elements. deserialize accepts them in whatever order the decoder reports,
 * records which arrived in a bitmask, and passes the mask and the values to the message
 * constructor.
 */
package app.printer;

import com.jalmetra.jsprintmanager.StringDataResult;
import com.jalmetra.jsprintmanager.WSMessageStringDataDataResult;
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

public final class WSMessageStringDataDataResultSerializer implements GeneratedSerializer {
    public static final WSMessageStringDataDataResultSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        WSMessageStringDataDataResultSerializer serializer = new WSMessageStringDataDataResultSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageStringDataDataResult", serializer, 3);
        // id is required, while type and data are marked optional, so input may leave out the last
        // two.
        desc.addElement("id", false);
        desc.addElement("type", true);
        desc.addElement("data", true);
        descriptor = desc;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, ((WSMessageStringDataDataResult) value).id);
        output.encodeStringElement(desc, 1, ((WSMessageStringDataDataResult) value).type);
        // data is handed to StringDataResultSerializer, which defines its nested format.
        output.encodeSerializableElement(desc, 2, StringDataResultSerializer.INSTANCE, ((WSMessageStringDataDataResult) value).data);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Listed in index order: id, type, data.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringDataResultSerializer.INSTANCE };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String id = null;
        boolean decoding = true;
        String type = null;
        Object data = null;
        // Bits 1, 2 and 4 mark id, type and data. For example, input with only id and data gives
        // mask 5, and type reaches the constructor as null.
        int mask = 0;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 ends the loop once the decoder has no more elements.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    type = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    // The previously decoded data is passed as the old value when the element
                    // repeats.
                    data = input.decodeSerializableElement(desc, 2, StringDataResultSerializer.INSTANCE, data);
                    mask |= 4;
                    break;
                default:
                    // Indices above 2 raise UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before construction, so the decoder has consumed all its input
        // by then.
        input.endStructure(desc);
        return new WSMessageStringDataDataResult(mask, id, type, (StringDataResult) data);
    }
}
