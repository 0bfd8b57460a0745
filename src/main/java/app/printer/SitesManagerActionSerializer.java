/*
 * Converts SitesManagerAction values to and from a kotlinx.serialization structure with two
 * required string elements, site at index 0 and action at index 1. serialize writes both
 * unconditionally in index order. deserialize reads element indices until the -1 end marker,
 * stores each string and sets its mask bit, then passes mask, site and action to the
 * SitesManagerAction constructor. INSTANCE and the descriptor are created once in the static
 * block.
 */
package app.printer;

import com.jalmetra.jsprintmanager.SitesManagerAction;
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

public final class SitesManagerActionSerializer implements GeneratedSerializer {
    public static final SitesManagerActionSerializer INSTANCE = new SitesManagerActionSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.SitesManagerAction", INSTANCE, 2);
        desc.addElement("site", false);
        desc.addElement("action", false);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SitesManagerAction sitesManagerAction = (SitesManagerAction) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(sitesManagerAction, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, sitesManagerAction.site);
        output.encodeStringElement(desc, 1, sitesManagerAction.action);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer fills both slots, and the array order must match the descriptor's
        // element indices.
        return new KSerializer[]{stringSerializer, stringSerializer};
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
        // Its return value is dropped, so the index loop below is the only decoding path.
        input.decodeSequentially();
        // Bit 1 marks site and bit 2 marks action. A complete input gives mask = 3, and an input
        // missing action gives mask = 1.
        int mask = 0;
        String site = null;
        String action = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Indices other than 0, 1 and -1 end decoding with this exception.
                        throw new UnknownFieldException(index);
                    }
                    // A repeated element replaces the earlier string. Its mask bit was already
                    // set, so the mask is unchanged.
                    action = input.decodeStringElement(desc, 1);
                    mask |= 2;
                } else {
                    site = input.decodeStringElement(desc, 0);
                    mask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        // Absent elements arrive here as null with their bits clear in mask. What happens next is
        // up to the SitesManagerAction constructor.
        return new SitesManagerAction(mask, site, action);
    }
}
