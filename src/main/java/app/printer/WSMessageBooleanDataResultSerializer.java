/*
 * Converts WSMessageBooleanDataResult to and from kotlinx.serialization structures with a required
 * string id, an optional string type and an optional BooleanDataResult data at indices 0, 1 and 2.
 * Unlike the list message, data is written and read through the non-null element calls, with
 * BooleanDataResultSerializer handling the nested value. Reading accepts elements in any order and
 * passes a bit mask of those seen, with the values, to the WSMessageBooleanDataResult constructor.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;
import com.jalmetra.jsprintmanager.BooleanDataResult;
import com.jalmetra.jsprintmanager.WSMessageBooleanDataResult;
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

public final class WSMessageBooleanDataResultSerializer implements GeneratedSerializer {
  public static final WSMessageBooleanDataResultSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    WSMessageBooleanDataResultSerializer serializer = new WSMessageBooleanDataResultSerializer();
    INSTANCE = serializer;
    PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageBooleanDataResult", serializer, 3);
    // Only id is flagged as required, so type and data may be missing from input.
    desc.addElement("id", false);
    desc.addElement("type", true);
    desc.addElement("data", true);
    descriptor = desc;
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    WSMessageBooleanDataResult value = (WSMessageBooleanDataResult) obj;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeEncoder output = Utils.beginStructureChecked(encoder, desc, "output", desc, "serialDesc");
    output.encodeStringElement(desc, 0, value.id);
    output.encodeStringElement(desc, 1, value.type);
    // data is written with the non-null element call, so it must hold a value.
    output.encodeSerializableElement(desc, 2, BooleanDataResultSerializer.INSTANCE, value.data);
    output.endStructure(desc);
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // Lists element serializers in index order. data's serializer is not wrapped as nullable,
    // matching encode and decode.
    return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanDataResultSerializer.INSTANCE };
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }
  
  @Override
  public Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor desc = descriptor;
    CompositeDecoder input = decoder.beginStructure(desc);
    // The return value is unused, so decoding always runs the index loop.
    input.decodeSequentially();
    String id = null;
    boolean decoding = true;
    int mask = 0;
    String type = null;
    Object data = null;
    while (decoding) {
      int index = input.decodeElementIndex(desc);
      if (index != -1) {
        if (index == 0) {
          id = input.decodeStringElement(desc, 0);
          // Bits 1, 2 and 4 record id, type and data, so input with id and type only yields mask
          // 3.
          mask |= 1;
        } else if (index == 1) {
          type = input.decodeStringElement(desc, 1);
          mask |= 2;
        } else {
          if (index != 2) {
            // Any index outside 0 to 2 throws UnknownFieldException.
            throw new UnknownFieldException(index);
          }
          data = input.decodeSerializableElement(desc, 2, BooleanDataResultSerializer.INSTANCE, data);
          mask |= 4;
        }
      }
      else {
        decoding = false;
      }
    }
    input.endStructure(desc);
    return new WSMessageBooleanDataResult(mask, id, type, (BooleanDataResult) data);
  }
}
