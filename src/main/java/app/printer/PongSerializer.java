/*
 * Encodes and decodes Pong with kotlinx.serialization as a one-element structure holding a
 * nullable string "pong". A static block creates the shared instance and its descriptor. serialize
 * writes the field through a nullable element call. deserialize loops over element indices, marks
 * the element in a bitmask when it appears, and passes that mask and the value to the Pong
 * constructor.
 */
package app.printer;

import com.jalmetra.jsprintmanager.Pong;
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

public final class PongSerializer implements GeneratedSerializer {

    public static final PongSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PongSerializer serializer = new PongSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.Pong", serializer, 1);
        // Registered as optional, so input may leave it out; the mask then stays 0 and pong stays
        // null.
        desc.addElement("pong", true);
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
        // The nullable element call lets a null pong be written without failing.
        output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, ((Pong) value).pong);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The child is the nullable wrapper of StringSerializer, which matches the nullable
        // element written in serialize.
        return new KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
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
        // Starts null, so a missing element and an explicit null both reach the constructor as
        // null; only the mask tells them apart.
        Object pong = null;
        boolean decoding = true;
        int mask = 0;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 means the decoder has no further elements.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The prior value is passed as the old value, so a repeated pong element is
                    // decoded with it.
                    pong = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, pong);
                    mask |= 1;
                    break;
                default:
                    // Any index other than 0 raises UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new Pong(mask, (String) pong);
    }
}
