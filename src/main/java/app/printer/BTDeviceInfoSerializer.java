/*
 * Converts BTDeviceInfo to and from the kotlinx.serialization encoders through a descriptor with
 * six elements in fixed index order: name, address, class, connected, authenticated and
 * remembered. serialize writes every element by its index. deserialize accepts the elements in
 * whatever order the decoder reports them, records each index it sees as one bit in a mask, and
 * passes that mask to the BTDeviceInfo constructor with the values. The descriptor,
 * childSerializers and both methods must keep the same index-to-field mapping, or values would be
 * written under the wrong name or read into the wrong variable.
 */
package app.printer;

import com.jalmetra.jsprintmanager.BTDeviceInfo;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class BTDeviceInfoSerializer implements GeneratedSerializer {
    /**
     * Must stay declared above the static block: the descriptor is built with this instance, and
     * static initializers run in textual order.
     */
    public static final BTDeviceInfoSerializer INSTANCE = new BTDeviceInfoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.BTDeviceInfo", INSTANCE, 6);
        // Each element is added with true, which marks it optional, so input may leave any of the
        // six out.
        desc.addElement("name", true);
        desc.addElement("address", true);
        // The serial name is "class" while the property is classOfDevice; encoded data carries the
        // serial name.
        desc.addElement("class", true);
        desc.addElement("connected", true);
        desc.addElement("authenticated", true);
        desc.addElement("remembered", true);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BTDeviceInfo value = (BTDeviceInfo) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");

        // Every element is written, in index order 0 to 5, whatever its value.
        output.encodeStringElement(desc, 0, value.name);
        output.encodeStringElement(desc, 1, value.address);
        output.encodeIntElement(desc, 2, value.classOfDevice);
        output.encodeBooleanElement(desc, 3, value.connected);
        output.encodeBooleanElement(desc, 4, value.authenticated);
        output.encodeBooleanElement(desc, 5, value.remembered);

        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Listed in element index order; the type at each position must match the encode and
        // decode calls for that index.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // BTDeviceInfo takes no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Bit n is set once element n is read; for example, input holding only name and class
        // gives 1 | 4 = 5.
        int mask = 0;
        int deviceClass = 0;
        boolean connected = false;
        boolean authenticated = false;
        boolean remembered = false;
        // name and address stay null, and the number and flags stay 0 or false, for any element
        // the input leaves out; the mask tells the constructor which values were actually read.
        String name = null;
        String address = null;

        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    name = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    continue;
                case 1:
                    address = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    continue;
                case 2:
                    deviceClass = input.decodeIntElement(desc, 2);
                    mask |= 4;
                    continue;
                case 3:
                    connected = input.decodeBooleanElement(desc, 3);
                    mask |= 8;
                    continue;
                case 4:
                    authenticated = input.decodeBooleanElement(desc, 4);
                    mask |= 16;
                    continue;
                case 5:
                    remembered = input.decodeBooleanElement(desc, 5);
                    mask |= 32;
                    continue;
                // An index outside 0..5 is one this descriptor does not define, so decoding stops
                // with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(desc);
        return new BTDeviceInfo(mask, name, address, deviceClass, connected, authenticated, remembered);
    }
}
