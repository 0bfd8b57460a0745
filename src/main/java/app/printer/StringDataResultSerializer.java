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

/**
 * Maps StringDataResult to a single nullable string element named data; the descriptor name is the
 * full class name.
 */
public final class StringDataResultSerializer implements GeneratedSerializer {
  public static final StringDataResultSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    StringDataResultSerializer string = new StringDataResultSerializer();
    INSTANCE = string;
    PluginGeneratedSerialDescriptor serial = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.StringDataResult", string, 1);
    // true marks data optional, so input without it still decodes.
    serial.addElement("data", true);
    descriptor = serial;
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder view, Object arg) {
    StringDataResult string = (StringDataResult) arg;
    Intrinsics.checkNotNullParameter(view, "encoder");
    Intrinsics.checkNotNullParameter(string, "value");
    PluginGeneratedSerialDescriptor serial = descriptor;
    CompositeEncoder value = Utils.beginStructureChecked(view, serial, "output", serial, "serialDesc");
    value.encodeNullableSerializableElement(serial, 0, StringSerializer.INSTANCE, string.data);
    value.endStructure((SerialDescriptor) serial);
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
    CompositeDecoder string = view.beginStructure((SerialDescriptor) serial);
    // The answer is ignored; elements are always read through the index loop below, in whatever
    // order they arrive.
    string.decodeSequentially();
    int value = 1;
    // Bit 0 records that data was read; the constructor gets the mask, 1 if present and 0 if
    // absent, with data left null then.
    int string2 = 0;
    Object object2 = null;
    while (value != 0) {
      int arg = string.decodeElementIndex((SerialDescriptor) serial);
      // -1 means no elements remain, which ends the loop.
      if (arg != (-1)) {
        if (arg != 0) {
          // Only index 0 is declared, so any other index throws instead of being skipped.
          throw new UnknownFieldException(arg);
        }
        object2 = string.decodeNullableSerializableElement((SerialDescriptor) serial, 0, StringSerializer.INSTANCE, object2);
        string2 |= 1;
      }
      else {
        value = 0;
      }
    }
    string.endStructure((SerialDescriptor) serial);
    return new StringDataResult(string2, (String) object2);
  }
}
