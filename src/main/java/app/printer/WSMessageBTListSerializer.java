/*
 * Converts WSMessageBTList to and from kotlinx.serialization structures with a required string id,
 * an optional string type and an optional, nullable ResultBTList data, at indices 0 to 2. The
 * static block builds the shared instance and descriptor used by every method. Writing emits all
 * three in index order, delegating data to ResultBTListSerializer. Reading accepts elements in any
 * order and passes a bit mask of those seen, with the values, to the WSMessageBTList constructor.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;
import com.jalmetra.jsprintmanager.ResultBTList;
import com.jalmetra.jsprintmanager.WSMessageBTList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class WSMessageBTListSerializer implements GeneratedSerializer {
    public static final WSMessageBTListSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        WSMessageBTListSerializer serializer = new WSMessageBTListSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageBTList", serializer, 3);
        // The boolean is the optional flag, so only id must be present in input.
        desc.addElement("id", false);
        desc.addElement("type", true);
        desc.addElement("data", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WSMessageBTList message = (WSMessageBTList)obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(message, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
        output.encodeStringElement(desc, 0, message.id);
        // type goes through encodeStringElement, so the value written must be a non-null string.
        output.encodeStringElement(desc, 1, message.type);
        output.encodeNullableSerializableElement(desc, 2, ResultBTListSerializer.INSTANCE, message.data);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lists element serializers in index order. data's serializer is wrapped as nullable to
        // match how it is encoded.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ResultBTListSerializer.INSTANCE) };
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
        // The return value is not used, so the index loop below always runs.
        input.decodeSequentially();
        String id = null;
        boolean decoding = true;
        int mask = 0;
        String type = null;
        Object data = null;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            // -1 means no elements remain and ends the loop.
            if (index != -1) {
                if (index == 0) {
                    id = input.decodeStringElement(desc, 0);
                    // Mask bits are 1 for id, 2 for type and 4 for data, so a message with id and
                    // data but no type ends with mask 5.
                    mask |= 1;
                } else {
                    if (index != 1) {
                        if (index != 2) {
                            // Indices outside 0 to 2 abort decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        data = input.decodeNullableSerializableElement(desc, 2, ResultBTListSerializer.INSTANCE, data);
                        mask |= 4;
                    } else {
                        type = input.decodeStringElement(desc, 1);
                        mask |= 2;
                    }
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(desc);
        return new WSMessageBTList(mask, id, type, (ResultBTList)data);
    }
}
