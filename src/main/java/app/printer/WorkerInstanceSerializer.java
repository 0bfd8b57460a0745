/*
 * Encodes and decodes WorkerInstance with kotlinx.serialization as three required elements: string
 * user, string domain and int port. The static block sets up the shared instance and the
 * descriptor that both directions use. serialize writes user, domain and port in index order.
 * deserialize reads elements by index until -1, tracks the ones seen in a bitmask, and passes the
 * mask and the values to the WorkerInstance constructor.
 */
package app.printer;

import com.jalmetra.jsprintmanager.WorkerInstance;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WorkerInstanceSerializer implements GeneratedSerializer {
    public static final WorkerInstanceSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        WorkerInstanceSerializer serializer = new WorkerInstanceSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WorkerInstance", serializer, 3);
        // All three elements are registered as required, with indices 0, 1 and 2 fixed by this
        // order.
        desc.addElement("user", false);
        desc.addElement("domain", false);
        desc.addElement("port", false);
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
        output.encodeStringElement(desc, 0, ((WorkerInstance) value).user);
        output.encodeStringElement(desc, 1, ((WorkerInstance) value).domain);
        // port is written as a primitive int element, not through a nested serializer.
        output.encodeIntElement(desc, 2, ((WorkerInstance) value).port);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // IntSerializer appears last because port is element 2.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE };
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
        // The port starts at 0, so the constructor gets 0 if the port element never appears; bit 4
        // of mask tells it apart.
        int port = 0;
        boolean decoding = true;
        String user = null;
        String domain = null;
        // Bits 1 and 2 mark user and domain. For example, input with only user and port gives mask
        // 5, and domain reaches the constructor as null.
        int mask = 0;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 means the decoder has reached the end of the elements.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    user = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                case 1:
                    domain = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                case 2:
                    port = input.decodeIntElement(desc, 2);
                    mask |= 4;
                    break;
                default:
                    // An index above 2 raises UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // The mask tells the constructor which of the three values were actually read.
        return new WorkerInstance(mask, user, domain, port);
    }
}
