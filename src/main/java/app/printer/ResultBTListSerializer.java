/*
 * Encodes and decodes ResultBTList, whose one element "result" is a nullable list with items
 * handled by BTDeviceInfoSerializer inside an ArrayListSerializer. The descriptor, built once in
 * the static block, marks that element optional. Decoding records in a bitmask whether the element
 * appeared and passes the mask to the ResultBTList constructor. Encoding leaves out a null list
 * unless defaults are forced.
 */
package app.printer;

import com.jalmetra.jsprintmanager.ResultBTList;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ResultBTListSerializer implements GeneratedSerializer {
    public static final ResultBTListSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // getNullable wraps the list serializer so that null is a legal value for the element.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer(BTDeviceInfoSerializer.INSTANCE))};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        boolean decoding = true;
        Object result = null;
        // Bit 0 marks that "result" was present in the input.
        int mask = 0;
        while (decoding) {
            // Index -1 ends the loop, and any index other than 0 is rejected with
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The previous value is passed in as the old value for a repeated element, and a
                // fresh ArrayListSerializer is built on every read.
                result = input.decodeNullableSerializableElement(desc, 0, new ArrayListSerializer(BTDeviceInfoSerializer.INSTANCE), result);
                mask |= 1;
            }
        }
        input.endStructure(desc);
        // If the input had no result element, mask stays 0 and result stays null.
        return new ResultBTList(mask, (List) result);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ResultBTList value = (ResultBTList) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        // A null list is left out unless the format asks for defaults. A non-null list is always
        // written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.result != null) {
            // A fresh ArrayListSerializer over BTDeviceInfoSerializer writes the list, the same
            // shape that is used when reading.
            output.encodeNullableSerializableElement(desc, 0, new ArrayListSerializer(BTDeviceInfoSerializer.INSTANCE), value.result);
        }
        output.endStructure(desc);
    }

    static {
        ResultBTListSerializer serializer = new ResultBTListSerializer();
        INSTANCE = serializer;
        // The count 1 must match the single addElement call and the length of the childSerializers
        // array.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.ResultBTList", serializer, 1);
        desc.addElement("result", true);
        descriptor = desc;
    }
}
