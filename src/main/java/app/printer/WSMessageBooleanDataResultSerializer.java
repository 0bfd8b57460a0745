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

/**
 * Maps WSMessageBooleanDataResult to id, type and data; unlike the BT list message, data is
 * written and read as a non-nullable BooleanDataResult.
 */
public final class WSMessageBooleanDataResultSerializer implements GeneratedSerializer {
  public static final WSMessageBooleanDataResultSerializer INSTANCE;
  public static final PluginGeneratedSerialDescriptor descriptor;
  
  static {
    WSMessageBooleanDataResultSerializer bool = new WSMessageBooleanDataResultSerializer();
    INSTANCE = bool;
    PluginGeneratedSerialDescriptor object = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.WSMessageBooleanDataResult", bool, 3);
    // Only id is required; type and data are marked optional.
    object.addElement("id", false);
    object.addElement("type", true);
    object.addElement("data", true);
    descriptor = object;
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder view, Object arg) {
    WSMessageBooleanDataResult pluginGeneratedSerialDescriptor = (WSMessageBooleanDataResult) arg;
    Intrinsics.checkNotNullParameter(view, "encoder");
    Intrinsics.checkNotNullParameter(pluginGeneratedSerialDescriptor, "value");
    PluginGeneratedSerialDescriptor object = descriptor;
    CompositeEncoder objEncoder = Utils.beginStructureChecked(view, object, "output", object, "serialDesc");
    objEncoder.encodeStringElement((SerialDescriptor) object, 0, pluginGeneratedSerialDescriptor.id);
    objEncoder.encodeStringElement((SerialDescriptor) object, 1, pluginGeneratedSerialDescriptor.type);
    objEncoder.encodeSerializableElement((SerialDescriptor) object, 2, BooleanDataResultSerializer.INSTANCE, pluginGeneratedSerialDescriptor.data);
    objEncoder.endStructure(object);
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // Same order as the element indices; data has no nullable wrapper here.
    return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanDataResultSerializer.INSTANCE };
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }
  
  @Override
  public Object deserialize(Decoder k6decoder) {
    Intrinsics.checkNotNullParameter(k6decoder, "decoder");
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeDecoder k6compositeDecoder = k6decoder.beginStructure(pluginGeneratedSerialDescriptor);
    // The answer is ignored; the index loop handles elements in any order.
    k6compositeDecoder.decodeSequentially();
    String stringDecodeStringElement = null;
    boolean zDecodeSequentially = true;
    // Bit mask of elements read: 1 for id, 2 for type, 4 for data; id and type without data give
    // 3.
    int seen = 0;
    String strDecodeStringElement = null;
    Object objDecodeSerializableElement = null;
    while (zDecodeSequentially) {
      int elementIndex = k6compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
      if (elementIndex != -1) {
        if (elementIndex == 0) {
          stringDecodeStringElement = k6compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
          seen |= 1;
        } else if (elementIndex == 1) {
          strDecodeStringElement = k6compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
          seen |= 2;
        } else {
          if (elementIndex != 2) {
            // Unknown indices throw UnknownFieldException.
            throw new UnknownFieldException(elementIndex);
          }
          objDecodeSerializableElement = k6compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, BooleanDataResultSerializer.INSTANCE, objDecodeSerializableElement);
          seen |= 4;
        }
      }
      else {
        zDecodeSequentially = false;
      }
    }
    k6compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
    // data stays null when absent and reaches the constructor along with the mask.
    return new WSMessageBooleanDataResult(seen, stringDecodeStringElement, strDecodeStringElement, (BooleanDataResult) objDecodeSerializableElement);
  }
}
