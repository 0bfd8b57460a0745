/*
 * Converts StringDataResult to and from kotlinx.serialization structures holding one optional,
 * nullable string element named data at index 0. The static block builds the shared instance and
 * its descriptor. Writing always emits the element. Reading records in a bit mask whether the
 * element appeared, then passes mask and value to the StringDataResult constructor.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;
import com.jalmetra.jsprintmanager.StringDataResult;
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

public final class StringDataResultSerializer implements GeneratedSerializer {
  public static final StringDataResultSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    StringDataResultSerializer serializer = new StringDataResultSerializer();
    INSTANCE = serializer;
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.StringDataResult", serializer, 1);
    // true marks data as optional, so input may leave it out.
    desc.addElement("data", true);
    descriptor = desc;
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    StringDataResult value = (StringDataResult) obj;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
    // The nullable path lets a null data value be written instead of failing.
    output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.data);
    output.endStructure(desc);
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // Wrapping with getNullable matches the nullable encoding used in serialize and deserialize.
    return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }
  
  @Override
  public Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder input = decoder.beginStructure(desc);
    // The return value is not used, so decoding always runs the index loop.
    input.decodeSequentially();
    boolean decoding = true;
    int mask = 0;
    Object data = null;
    while (decoding) {
      int index = input.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          // Any index other than 0 is not a known element and aborts decoding with
          // UnknownFieldException.
          throw new UnknownFieldException(index);
        }
        data = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, data);
        // Mask 1 means data appeared, even as an explicit null. Input without it leaves mask 0 and
        // data null.
        mask |= 1;
      }
      else {
        decoding = false;
      }
    }
    input.endStructure(desc);
    return new StringDataResult(mask, (String) data);
  }
}
