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

/**
 * Maps StringResult to a single nullable string element named result.
 */
public final class StringResultSerializer implements GeneratedSerializer {
  public static final StringResultSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    StringResultSerializer string = new StringResultSerializer();
    INSTANCE = string;
    PluginGeneratedSerialDescriptor serial = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.StringResult", string, 1);
    // Optional, so input without result decodes with mask 0 and a null value.
    serial.addElement("result", true);
    descriptor = serial;
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder view, Object arg) {
    StringResult objEncoder = (StringResult) arg;
    Intrinsics.checkNotNullParameter(view, "encoder");
    Intrinsics.checkNotNullParameter(objEncoder, "value");
    PluginGeneratedSerialDescriptor serial = descriptor;
    CompositeEncoder objCompositeEncoder = Utils.beginStructureChecked(view, serial, "output", serial, "serialDesc");
    objCompositeEncoder.encodeNullableSerializableElement(serial, 0, StringSerializer.INSTANCE, objEncoder.result);
    objCompositeEncoder.endStructure((SerialDescriptor) serial);
  }
  
  @Override
  public KSerializer[] childSerializers() {
    return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }
  
  @Override
  public Object deserialize(Decoder view) {
    Intrinsics.checkNotNullParameter(view, "decoder");
    PluginGeneratedSerialDescriptor serial = descriptor;
    CompositeDecoder objBeginStructure = view.beginStructure((SerialDescriptor) serial);
    // The answer is ignored; reading always goes through the index loop, in any order.
    objBeginStructure.decodeSequentially();
    int i = 1;
    // Bit 0 is set once result is read; the constructor gets 1 if it was read and 0 if not.
    int arg = 0;
    Object object2 = null;
    while (i != 0) {
      int index = objBeginStructure.decodeElementIndex((SerialDescriptor) serial);
      // -1 means no elements remain, which ends the loop.
      if (index != (-1)) {
        if (index != 0) {
          // Only index 0 is declared, so any other index throws.
          throw new UnknownFieldException(index);
        }
        object2 = objBeginStructure.decodeNullableSerializableElement((SerialDescriptor) serial, 0, StringSerializer.INSTANCE, object2);
        arg |= 1;
      }
      else {
        i = 0;
      }
    }
    objBeginStructure.endStructure((SerialDescriptor) serial);
    return new StringResult(arg, (String) object2);
  }
}
