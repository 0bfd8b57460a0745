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

/**
 * Maps WSMessageBTList to id, type and data at indices 0, 1 and 2; those indices must match the
 * order elements are added to the descriptor.
 */
public final class WSMessageBTListSerializer implements GeneratedSerializer {
    public static final WSMessageBTListSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        WSMessageBTListSerializer serializer = new WSMessageBTListSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageBTList", serializer, 3);
        // id is required; type and data are marked optional, so only id has to appear in input.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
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
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginEncoding = Utils.beginStructureChecked(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
        // id and type go out as plain strings; data goes through ResultBTListSerializer and may be
        // null.
        compositeEncoderBeginEncoding.encodeStringElement(serialDescriptor, 0, message.id);
        compositeEncoderBeginEncoding.encodeStringElement(serialDescriptor, 1, message.type);
        compositeEncoderBeginEncoding.encodeNullableSerializableElement(serialDescriptor, 2, ResultBTListSerializer.INSTANCE, message.data);
        compositeEncoderBeginEncoding.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Same order as the element indices: two strings, then a nullable ResultBTList.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ResultBTListSerializer.INSTANCE) };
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
        // The answer is ignored; elements are always read through the index loop, in any order.
        compositeDecoderBeginStructure.decodeSequentially();
        String stringDecodeStringElement = null;
        boolean zDecodeSequentially = true;
        // Bit mask of elements read: 1 for id, 2 for type, 4 for data; for example id and data
        // alone give 5.
        int elementIndex = 0;
        String strDecodeStringElement = null;
        Object objDecodeNullableSerializableElement = null;
        while (zDecodeSequentially) {
            int elementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex2 != -1) {
                if (elementIndex2 == 0) {
                    stringDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    elementIndex |= 1;
                } else {
                    if (elementIndex2 != 1) {
                        if (elementIndex2 != 2) {
                            // Indices beyond 2 throw UnknownFieldException rather than being
                            // skipped.
                            throw new UnknownFieldException(elementIndex2);
                        }
                        objDecodeNullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, ResultBTListSerializer.INSTANCE, objDecodeNullableSerializableElement);
                        elementIndex |= 4;
                    } else {
                        strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        elementIndex |= 2;
                    }
                }
            } else {
                zDecodeSequentially = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask goes to the constructor with every element that was never read left null.
        return new WSMessageBTList(elementIndex, stringDecodeStringElement, strDecodeStringElement, (ResultBTList)objDecodeNullableSerializableElement);
    }
}
