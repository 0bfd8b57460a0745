/*
 * Encodes and decodes IPPBinMessage with kotlinx.serialization as a two-element structure: a
 * string "type" at index 0 and a byte array "data" at index 1. The static block builds one shared
 * instance and its descriptor, and every method passes that descriptor to the encoder or decoder.
 * Decoding loops over element indices and records in a bitmask which elements arrived. It then
 * hands that mask and the decoded values to the IPPBinMessage constructor.
 */
package app.printer;

import com.jalmetra.jsprintmanager.IPPBinMessage;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class IPPBinMessageSerializer implements GeneratedSerializer {
    public static final IPPBinMessageSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        IPPBinMessageSerializer serializer = new IPPBinMessageSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.IPPBinMessage", serializer, 2);
        // Both elements are registered as required. Their order here fixes the indices 0 and 1
        // that serialize and deserialize use.
        desc.addElement("type", false);
        desc.addElement("data", false);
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
        output.encodeStringElement(desc, 0, ((IPPBinMessage) value).type);
        // The bytes go through ByteArraySerializer, so the output format decides how the array is
        // written.
        output.encodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, ((IPPBinMessage) value).data);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Child serializers are listed in element index order: the string first, then the byte
        // array.
        return new KSerializer[] { StringSerializer.INSTANCE, ByteArraySerializer.INSTANCE };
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
        boolean decoding = true;
        String type = null;
        Object data = null;
        // Bit 1 marks type and bit 2 marks data. For example, input holding only type gives mask
        // 1, and data stays null when it reaches the constructor.
        int mask = 0;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, returned when no elements remain.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    type = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The earlier data value is passed in as the old value, so a repeated data
                    // element is decoded with it.
                    data = input.decodeSerializableElement(desc, 1, ByteArraySerializer.INSTANCE, data);
                    mask |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 raises UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so the decoder finishes consuming
        // input first.
        input.endStructure(desc);
        return new IPPBinMessage(mask, type, (byte[]) data);
    }
}
