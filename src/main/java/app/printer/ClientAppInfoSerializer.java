package app.printer;

import kotlin.jvm.internal.Intrinsics;
import com.jalmetra.jsprintmanager.ClientAppInfo;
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
 * Maps ClientAppInfo to three strings, version, os and arch, at indices 0, 1 and 2.
 */
public final class ClientAppInfoSerializer implements GeneratedSerializer {
    public static final ClientAppInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ClientAppInfoSerializer serializer = new ClientAppInfoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.ClientAppInfo", serializer, 3);
        // false marks every element as not optional.
        pluginGeneratedSerialDescriptor.addElement("version", false);
        pluginGeneratedSerialDescriptor.addElement("os", false);
        pluginGeneratedSerialDescriptor.addElement("arch", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ClientAppInfo info = (ClientAppInfo)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(info, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginEncoding = Utils.beginStructureChecked(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
        compositeEncoderBeginEncoding.encodeStringElement(serialDescriptor, 0, info.version);
        compositeEncoderBeginEncoding.encodeStringElement(serialDescriptor, 1, info.os);
        compositeEncoderBeginEncoding.encodeStringElement(serialDescriptor, 2, info.arch);
        compositeEncoderBeginEncoding.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer per element, in index order.
        return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The answer is ignored; the index loop below reads elements in any order.
        compositeDecoderBeginStructure.decodeSequentially();
        boolean zDecodeSequentially = true;
        // Bit mask of elements read: 1 for version, 2 for os, 4 for arch; all three give 7, while
        // version and arch alone give 5.
        int elementIndex = 0;
        String stringDecodeStringElement = null;
        String strDecodeStringElement = null;
        String strDecodeStringElement2 = null;
        while (zDecodeSequentially) {
            int elementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex2 != -1) {
                if (elementIndex2 == 0) {
                    stringDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    elementIndex |= 1;
                } else if (elementIndex2 == 1) {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    elementIndex |= 2;
                } else {
                    if (elementIndex2 != 2) {
                        // Unknown indices throw UnknownFieldException instead of being skipped.
                        throw new UnknownFieldException(elementIndex2);
                    }
                    strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    elementIndex |= 4;
                }
            } else {
                zDecodeSequentially = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Elements never read reach the constructor as null, and the mask tells which ones were
        // present.
        return new ClientAppInfo(elementIndex, stringDecodeStringElement, strDecodeStringElement, strDecodeStringElement2);
    }
}
