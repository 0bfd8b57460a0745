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

/**
 * Serializer for IPPMessage. Element indices 0 to 3 follow the addElement order below and are used
 * as literals in both serialize and deserialize.
 */
public final class IppMessageSerializer implements GeneratedSerializer {
    public static final IppMessageSerializer INSTANCE = new IppMessageSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.IPPMessage", INSTANCE, 4);
        // device_uri and ipp_message are required, while user_name and password are optional.
        // Reordering these calls shifts every index used below.
        pluginGeneratedSerialDescriptor.addElement("device_uri", false);
        pluginGeneratedSerialDescriptor.addElement("ipp_message", false);
        pluginGeneratedSerialDescriptor.addElement("user_name", true);
        pluginGeneratedSerialDescriptor.addElement("password", true);
        descriptor = pluginGeneratedSerialDescriptor;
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
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = Utils.beginStructureChecked(encoder, pluginGeneratedSerialDescriptor, "output", pluginGeneratedSerialDescriptor, "serialDesc");
        CompositeEncoder encoderImpl = beginStructure;
        encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 0, message.deviceUri);
        encoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, IPPBinMessageSerializer.INSTANCE, message.ippMessage);
        boolean encodeUserName;
        // An empty user name is left out unless the format asks for defaults. Any other value is
        // always written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || !Intrinsics.areEqual(message.userName, "")) {
            encodeUserName = true;
        } else {
            encodeUserName = false;
        }
        if (encodeUserName) {
            encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 2, message.userName);
        }
        boolean encodePassword;
        // The password follows the same rule: "" is omitted and other values are written.
        if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(message.password, "")) {
            encodePassword = true;
        } else {
            encodePassword = false;
        }
        if (encodePassword) {
            encoderImpl.encodeStringElement(pluginGeneratedSerialDescriptor, 3, message.password);
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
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
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        // Bit n of i is set once element n has been read. For example, reading only device_uri and
        // ipp_message gives i = 3. The constructor receives this mask.
        int i = 0;
        Object ippMessage = null;
        String deviceUri = null;
        String userName = null;
        String password = null;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 ends the loop, and any index above 3 throws UnknownFieldException. Elements may
            // arrive in any order.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            password = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                            i |= 8;
                        } else {
                            userName = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                            i |= 4;
                        }
                    } else {
                        // The earlier ippMessage is passed as the previous value, so a repeated
                        // element is decoded against it.
                        ippMessage = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, IPPBinMessageSerializer.INSTANCE, ippMessage);
                        i |= 2;
                    }
                } else {
                    deviceUri = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                }
            } else {
                decoding = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new IPPMessage(i, deviceUri, (IPPBinMessage) ippMessage, userName, password);
    }
}
