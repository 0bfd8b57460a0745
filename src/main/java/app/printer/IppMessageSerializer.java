/*
 * Converts IPPMessage values to and from a four-element kotlinx.serialization structure:
 * device_uri and a nested ipp_message are required, and user_name and password are optional. The
 * nested message is delegated to IPPBinMessageSerializer in both directions, and childSerializers
 * lists the element serializers in index order so the descriptor and the array line up.
 * deserialize collects whatever elements arrive, tracks them in a bit mask, and leaves the
 * handling of absent elements to the IPPMessage constructor that receives that mask.
 */
package app.printer;

import com.jalmetra.jsprintmanager.IPPBinMessage;
import com.jalmetra.jsprintmanager.IPPMessage;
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

public final class IppMessageSerializer implements GeneratedSerializer {
    public static final IppMessageSerializer INSTANCE = new IppMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.IPPMessage", INSTANCE, 4);
        desc.addElement("device_uri", false);
        desc.addElement("ipp_message", false);
        // user_name and password are flagged optional, so they may be omitted on write and missing
        // on read.
        desc.addElement("user_name", true);
        desc.addElement("password", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IPPMessage message = (IPPMessage) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(message, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, message.deviceUri);
        // The nested message is written as a full sub-structure by IPPBinMessageSerializer, not as
        // a string.
        output.encodeSerializableElement(desc, 1, IPPBinMessageSerializer.INSTANCE, message.ippMessage);
        // user_name is skipped when it equals the empty string, unless the encoder is configured
        // to write default values. password below follows the same rule.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(message.userName, "")) {
            output.encodeStringElement(desc, 2, message.userName);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(message.password, "")) {
            output.encodeStringElement(desc, 3, message.password);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, IPPBinMessageSerializer.INSTANCE, stringSerializer, stringSerializer};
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
        // The result is ignored, and every element goes through the index loop.
        input.decodeSequentially();
        // Bit n of mask is set once element n has been read. For example, reading only device_uri
        // and ipp_message gives mask = 3. The constructor receives this mask.
        int mask = 0;
        Object ippMessage = null;
        String deviceUri = null;
        String userName = null;
        String password = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Indices outside 0 to 3 end decoding with an exception. The -1
                                // end marker is handled below.
                                throw new UnknownFieldException(index);
                            }
                            password = input.decodeStringElement(desc, 3);
                            mask |= 8;
                        } else {
                            userName = input.decodeStringElement(desc, 2);
                            mask |= 4;
                        }
                    } else {
                        // The value decoded so far is passed back in, so a repeated ipp_message
                        // element is given its earlier value. For the string elements a repeat
                        // simply overwrites.
                        ippMessage = input.decodeSerializableElement(desc, 1, IPPBinMessageSerializer.INSTANCE, ippMessage);
                        mask |= 2;
                    }
                } else {
                    deviceUri = input.decodeStringElement(desc, 0);
                    mask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        // ippMessage is still null when that element never appeared, and the value-2 bit of mask
        // then stays clear.
        return new IPPMessage(mask, deviceUri, (IPPBinMessage) ippMessage, userName, password);
    }
}
