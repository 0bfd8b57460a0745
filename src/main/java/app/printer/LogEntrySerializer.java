/*
 * Converts LogEntry values to and from a kotlinx.serialization structure with one optional string
 * element, message. serialize leaves message out when it equals the empty string, unless the
 * encoder asks for default values. deserialize reads element indices until the -1 end marker and
 * passes a presence mask with the value to the LogEntry constructor. The static block builds the
 * descriptor once, and INSTANCE shares it across all calls.
 */
package app.printer;

import com.jalmetra.jsprintmanager.LogEntry;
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
import kotlinx.serialization.internal.StringSerializer;

public final class LogEntrySerializer implements GeneratedSerializer {
    public static final LogEntrySerializer INSTANCE = new LogEntrySerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.LogEntry", INSTANCE, 1);
        // Optional, which is what allows serialize to omit message and deserialize to accept input
        // without it.
        desc.addElement("message", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LogEntry logEntry = (LogEntry) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(logEntry, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        // The default check comes first, so with defaults enabled an empty message is still
        // written.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(logEntry.message, "")) {
            output.encodeStringElement(desc, 0, logEntry.message);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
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
        // The returned flag is ignored, and elements are read only through the loop below.
        input.decodeSequentially();
        // mask is 1 when message was read and 0 when it was absent. In the absent case message
        // stays null, and the mask tells the constructor so.
        int mask = 0;
        String message = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    // Any index besides 0 ends decoding with this exception.
                    throw new UnknownFieldException(index);
                }
                // A repeated message element overwrites the earlier value. The mask bit is already
                // set, so the mask does not change.
                message = input.decodeStringElement(desc, 0);
                mask |= 1;
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        return new LogEntry(mask, message);
    }
}
