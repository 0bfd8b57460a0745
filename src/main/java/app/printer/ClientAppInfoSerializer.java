/*
 * Converts ClientAppInfo to and from kotlinx.serialization structures with three required string
 * elements, version, os and arch, at indices 0, 1 and 2. The static block creates the shared
 * instance and its descriptor together, and every method reads that descriptor, so indices stay in
 * step. Writing emits the strings in index order. Reading accepts them in any order and passes a
 * bit mask of those seen to the ClientAppInfo constructor.
 */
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

public final class ClientAppInfoSerializer implements GeneratedSerializer {
    public static final ClientAppInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ClientAppInfoSerializer serializer = new ClientAppInfoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.ClientAppInfo", serializer, 3);
        // The false flag marks each element as not optional, and the order of these calls fixes
        // the indices used below.
        desc.addElement("version", false);
        desc.addElement("os", false);
        desc.addElement("arch", false);
        descriptor = desc;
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
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Opens the composite output through Utils.beginStructureChecked, and endStructure must
        // close it after all three elements.
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, info.version);
        output.encodeStringElement(desc, 1, info.os);
        output.encodeStringElement(desc, 2, info.arch);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Gives one serializer per element, in index order, with the same StringSerializer
        // instance serving all three.
        return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer };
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
        // The return value is not used, so decoding always goes through the index loop below.
        input.decodeSequentially();
        boolean decoding = true;
        int mask = 0;
        String version = null;
        String os = null;
        String arch = null;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            // -1 is the decoder's end-of-structure signal and stops the loop.
            if (index != -1) {
                if (index == 0) {
                    version = input.decodeStringElement(desc, 0);
                    // Bits 1, 2 and 4 mark version, os and arch, so input carrying only version
                    // and arch ends with mask 5.
                    mask |= 1;
                } else if (index == 1) {
                    os = input.decodeStringElement(desc, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        // An index the descriptor does not list is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                    arch = input.decodeStringElement(desc, 2);
                    mask |= 4;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        return new ClientAppInfo(mask, version, os, arch);
    }
}
