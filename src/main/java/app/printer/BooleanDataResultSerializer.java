/*
 * Converts a BooleanDataResult to and from a kotlinx.serialization structure with a single
 * optional boolean element named data at index 0. serialize opens the structure, writes data and
 * closes it. deserialize reads element indices until the decoder reports -1, records in a bit mask
 * which elements arrived, and hands the mask and value to the BooleanDataResult constructor.
 * INSTANCE and descriptor are built once in the static block and shared by every call.
 */
package app.printer;

import com.jalmetra.jsprintmanager.BooleanDataResult;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BooleanDataResultSerializer implements GeneratedSerializer {
    public static final BooleanDataResultSerializer INSTANCE = new BooleanDataResultSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.BooleanDataResult", INSTANCE, 1);
        // The second argument marks data as optional, so input without it still decodes.
        desc.addElement("data", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BooleanDataResult booleanDataResult = (BooleanDataResult) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(booleanDataResult, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        // data is written on every call, even when false, because no default check guards it.
        output.encodeBooleanElement(desc, 0, booleanDataResult.data);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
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
        // The return value is not used, so elements are always read through the index loop below,
        // in whatever order the input gives them.
        input.decodeSequentially();
        int mask = 0;
        // If data never appears, it stays false and mask stays 0. The constructor can tell this
        // apart from a decoded false only by the mask.
        boolean data = false;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 or -1 aborts decoding with this exception.
                    throw new UnknownFieldException(index);
                }
                data = input.decodeBooleanElement(desc, 0);
                mask |= 1;
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        return new BooleanDataResult(mask, data);
    }
}
