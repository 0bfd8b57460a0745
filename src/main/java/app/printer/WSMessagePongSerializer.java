/*
 * Converts WSMessagePong to and from the kotlinx.serialization encoders through a three-element
 * descriptor: id, type and pong, at indexes 0 to 2. The two strings are handled directly, and the
 * nested pong value is handed to PongSerializer in both directions. deserialize accepts the
 * elements in any order, sets one mask bit per element read, and passes the mask and the values to
 * the WSMessagePong constructor. The index order must match across the descriptor,
 * childSerializers and both methods.
 */
package app.printer;

import com.jalmetra.jsprintmanager.Pong;
import com.jalmetra.jsprintmanager.WSMessagePong;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class WSMessagePongSerializer implements GeneratedSerializer {
    /**
     * Declared above the static block, which needs it to build the descriptor.
     */
    public static final WSMessagePongSerializer INSTANCE = new WSMessagePongSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessagePong", INSTANCE, 3);
        // Only id is added with false; type and pong are optional.
        desc.addElement("id", false);
        desc.addElement("type", true);
        desc.addElement("pong", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WSMessagePong value = (WSMessagePong) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.type);
        // The nested value is encoded as one element by PongSerializer, not flattened into this
        // structure.
        output.encodeSerializableElement(desc, 2, PongSerializer.INSTANCE, value.pong);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // In element index order; position 2 must be the same PongSerializer used by serialize and
        // deserialize.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                PongSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // WSMessagePong takes no type parameters, so the array is empty.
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
        Object pong = null;
        // Bit n is set once element n is read; for example, input with id and pong but no type
        // gives 1 | 4 = 5.
        int mask = 0;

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
                    // The value decoded so far, null the first time, is passed as the previous
                    // value for this element.
                    pong = input.decodeSerializableElement(desc, 2, PongSerializer.INSTANCE, pong);
                    mask |= 4;
                    break;
                // Any index other than 0, 1 or 2 ends decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        // pong is cast back to Pong and may still be null if the element was absent; the mask
        // records that.
        return new WSMessagePong(mask, id, type, (Pong) pong);
    }
}
