/*
 * Converts WSMessageLast to and from the kotlinx.serialization encoders through a three-element
 * descriptor: id, type and last, at indexes 0 to 2. serialize writes all three in that order.
 * deserialize takes the elements in whatever order the decoder gives them, sets one mask bit per
 * element read, and passes the mask and the values to the WSMessageLast constructor. The index
 * order must match across the descriptor, childSerializers and both methods.
 */
package app.printer;

import com.jalmetra.jsprintmanager.WSMessageLast;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class WSMessageLastSerializer implements GeneratedSerializer {
    /**
     * Declared above the static block, which needs it to build the descriptor.
     */
    public static final WSMessageLastSerializer INSTANCE = new WSMessageLastSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageLast", INSTANCE, 3);
        // id is added with false, unlike type and last, so the descriptor marks it as the one
        // element that is not optional.
        desc.addElement("id", false);
        desc.addElement("type", true);
        desc.addElement("last", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WSMessageLast value = (WSMessageLast) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");

        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");

        // All three elements are written every time, whatever their values.
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.type);
        output.encodeBooleanElement(desc, 2, value.last);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // In element index order: two strings, then the boolean for last.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // WSMessageLast takes no type parameters, so the array is empty.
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
        boolean last = false;
        // Bit n is set once element n is read; for example, input with id and last but no type
        // gives 1 | 4 = 5.
        int mask = 0;
        // id and type stay null, and last stays false, for any element the input leaves out.
        String type = null;

        while (decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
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
                    last = input.decodeBooleanElement(desc, 2);
                    mask |= 4;
                    break;
                // Any index other than 0, 1 or 2 ends decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // The mask is passed first so the constructor can tell which values were actually read.
        return new WSMessageLast(mask, id, type, last);
    }
}
