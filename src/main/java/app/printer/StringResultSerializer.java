/*
 * Converts StringResult to and from kotlinx.serialization structures with a single optional,
 * nullable string element named result at index 0. The static block builds the shared instance and
 * descriptor. serialize always writes the element. deserialize notes in a bit mask whether result
 * was present and hands mask and value to the StringResult constructor.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;
import com.jalmetra.jsprintmanager.StringResult;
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

public final class StringResultSerializer implements GeneratedSerializer {
  public static final StringResultSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    StringResultSerializer serializer = new StringResultSerializer();
    INSTANCE = serializer;
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.StringResult", serializer, 1);
    // The true flag makes result optional, so it may be absent from input.
    desc.addElement("result", true);
    descriptor = desc;
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    StringResult value = (StringResult) obj;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
    // The nullable element call accepts a null result as well as a string.
    output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.result);
    output.endStructure(desc);
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // The nullable wrapper keeps this list consistent with how result is encoded and decoded.
    return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }
  
  @Override
  public Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder input = decoder.beginStructure(desc);
    // Its return value is ignored, so the index loop below always does the decoding.
    input.decodeSequentially();
    boolean decoding = true;
    int mask = 0;
    Object result = null;
    while (decoding) {
      int index = input.decodeElementIndex(desc);
      if (index != -1) {
        if (index != 0) {
          // Only index 0 exists, so any other index throws UnknownFieldException.
          throw new UnknownFieldException(index);
        }
        result = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, result);
        // Bit 1 is set whenever result was read, even as null. Input lacking the key ends with
        // mask 0 and result null.
        mask |= 1;
      }
      else {
        decoding = false;
      }
    }
    input.endStructure(desc);
    return new StringResult(mask, (String) result);
  }
}
