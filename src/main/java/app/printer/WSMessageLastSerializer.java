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

/**
 * Serializer for WSMessageLast. The indices 0 to 2 must match across the descriptor, serialize,
 * childSerializers and deserialize.
 */
public final class WSMessageLastSerializer implements GeneratedSerializer {
    public static final WSMessageLastSerializer INSTANCE = new WSMessageLastSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageLast", INSTANCE, 3);
        // id is the only required element. type and last are optional and may be missing from the
        // input.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("last", true);
        descriptor = serialDescriptor;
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

        PluginGeneratedSerialDescriptor d = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, d, "output", d, "serialDesc");

        CompositeEncoder elementEncoder = output;
        elementEncoder.encodeStringElement(d, 0, value.id);
        elementEncoder.encodeStringElement(d, 1, value.type);
        elementEncoder.encodeBooleanElement(d, 2, value.last);
        output.endStructure(d);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor d = descriptor;
        CompositeDecoder input = decoder.beginStructure(d);
        // The result is ignored, so elements are always read through the index loop.
        input.decodeSequentially();
        String id = null;
        boolean reading = true;
        boolean last = false;
        // One bit per element index. For example, an input with id and last but no type gives 1 |
        // 4 = 5.
        int mask = 0;
        String type = null;

        while (reading) {
            int index = input.decodeElementIndex(d);
            switch (index) {
                // -1 is the decoder's end-of-structure index.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(d, 0);
                    mask |= 1;
                    break;
                case 1:
                    type = input.decodeStringElement(d, 1);
                    mask |= 2;
                    break;
                case 2:
                    last = input.decodeBooleanElement(d, 2);
                    mask |= 4;
                    break;
                // Any index other than 0, 1 or 2 aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(d);
        // Absent strings arrive here as null and absent last as false, with their bits clear in
        // mask.
        return new WSMessageLast(mask, id, type, last);
    }
}
