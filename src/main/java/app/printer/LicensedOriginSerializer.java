/*
 * Converts LicensedOrigin values to and from kotlinx.serialization formats through an
 * eight-element descriptor built once in the static block. Element indices 0 to 7 are origin,
 * version, lic_id, token, validated_at, expires_at, grace and revoked, and childSerializers,
 * deserialize and serialize all rely on that same order. Decoding collects whichever elements
 * appear, together with a bitmask of their indices, and passes both to the LicensedOrigin
 * constructor. Encoding skips an element equal to its default unless the format asks for defaults.
 */
package app.printer;

import com.jalmetra.jsprintmanager.LicensedOrigin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LicensedOriginSerializer implements GeneratedSerializer {
    public static final LicensedOriginSerializer INSTANCE;
    /**
     * Holds the element names and optional flags; shared by every call and assigned only in the
     * static initializer.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        // Locals start at 0, null or false, and an element missing from the input keeps that
        // starting value.
        boolean revoked = false;
        long grace = 0;
        long expiresAt = 0;
        long validatedAt = 0;
        String origin = null;
        String licId = null;
        String token = null;
        int version = 0;
        // One bit per element index that was present in the input.
        int mask = 0;
        // Elements are read in whatever order decodeElementIndex reports them, so the field order
        // in the input does not matter.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            // -1 means the decoder has no more elements, 0 to 7 are descriptor indices, and
            // anything else aborts with UnknownFieldException. Example: input holding only origin
            // and expires_at ends with mask 1 | 0x20 = 0x21.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated element overwrites the earlier value, and its bit is already set.
                    origin = compositeDecoder.decodeStringElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    version = compositeDecoder.decodeIntElement(descriptor2, 1);
                    mask |= 2;
                    break;
                case 2:
                    licId = compositeDecoder.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    token = compositeDecoder.decodeStringElement(descriptor2, 3);
                    mask |= 8;
                    break;
                case 4:
                    validatedAt = compositeDecoder.decodeLongElement(descriptor2, 4);
                    mask |= 0x10;
                    break;
                case 5:
                    expiresAt = compositeDecoder.decodeLongElement(descriptor2, 5);
                    mask |= 0x20;
                    break;
                case 6:
                    grace = compositeDecoder.decodeLongElement(descriptor2, 6);
                    mask |= 0x40;
                    break;
                case 7:
                    revoked = compositeDecoder.decodeBooleanElement(descriptor2, 7);
                    mask |= 0x80;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop has consumed every element.
        compositeDecoder.endStructure(descriptor2);
        // The mask comes first, then the values in element-index order.
        return new LicensedOrigin(mask, origin, version, licId, token, validatedAt, expiresAt, grace, revoked);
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
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException rather than with a null error.
        LicensedOrigin value = (LicensedOrigin) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = Utils.beginStructureChecked(encoder, serialDescriptor, "output", serialDescriptor, "serialDesc");
        // Each element is written when forced or when it differs from its default.
        boolean encodeOrigin = output.shouldEncodeElementDefault(serialDescriptor, 0);
        String origin = value.origin;
        // Example: an empty origin is omitted unless shouldEncodeElementDefault returns true,
        // while any non-empty origin is always written.
        if (encodeOrigin || !kotlin.jvm.internal.Intrinsics.areEqual(origin, "")) {
            output.encodeStringElement(serialDescriptor, 0, origin);
        }
        boolean encodeVersion = output.shouldEncodeElementDefault(serialDescriptor, 1);
        int version = value.version;
        // The numeric elements compare against 0, so a version, timestamp or grace of 0 is omitted
        // the same way.
        if (encodeVersion || version != 0) {
            output.encodeIntElement(serialDescriptor, 1, version);
        }
        boolean encodeLicId = output.shouldEncodeElementDefault(serialDescriptor, 2);
        String licId = value.licId;
        if (encodeLicId || !kotlin.jvm.internal.Intrinsics.areEqual(licId, "")) {
            output.encodeStringElement(serialDescriptor, 2, licId);
        }
        boolean encodeToken = output.shouldEncodeElementDefault(serialDescriptor, 3);
        String token = value.token;
        if (encodeToken || !kotlin.jvm.internal.Intrinsics.areEqual(token, "")) {
            output.encodeStringElement(serialDescriptor, 3, token);
        }
        boolean encodeValidatedAt = output.shouldEncodeElementDefault(serialDescriptor, 4);
        long validatedAt = value.validatedAt;
        if (encodeValidatedAt || validatedAt != 0) {
            output.encodeLongElement(serialDescriptor, 4, validatedAt);
        }
        boolean encodeExpiresAt = output.shouldEncodeElementDefault(serialDescriptor, 5);
        long expiresAt = value.expiresAt;
        if (encodeExpiresAt || expiresAt != 0) {
            output.encodeLongElement(serialDescriptor, 5, expiresAt);
        }
        boolean encodeGrace = output.shouldEncodeElementDefault(serialDescriptor, 6);
        long grace = value.grace;
        if (encodeGrace || grace != 0) {
            output.encodeLongElement(serialDescriptor, 6, grace);
        }
        boolean encodeRevoked = output.shouldEncodeElementDefault(serialDescriptor, 7);
        boolean revoked = value.revoked;
        // revoked is written only when true or forced, since false is its default.
        if (encodeRevoked || revoked) {
            output.encodeBooleanElement(serialDescriptor, 7, revoked);
        }
        // Closes the structure after the last element so the encoder can finish the object.
        output.endStructure(serialDescriptor);
    }

    static {
        LicensedOriginSerializer licensedOriginSerializer = new LicensedOriginSerializer();
        INSTANCE = licensedOriginSerializer;
        // The count 8 must equal the number of addElement calls and the length of the
        // childSerializers array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.jalmetra.jsprintmanager.LicensedOrigin", licensedOriginSerializer, 8);
        // Every element is added as optional, so a decoder accepts input lacking any of them; the
        // encoded form uses these serial names, such as lic_id and validated_at, not the Java
        // field names.
        pluginGeneratedSerialDescriptor.addElement("origin", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        pluginGeneratedSerialDescriptor.addElement("lic_id", true);
        pluginGeneratedSerialDescriptor.addElement("token", true);
        pluginGeneratedSerialDescriptor.addElement("validated_at", true);
        pluginGeneratedSerialDescriptor.addElement("expires_at", true);
        pluginGeneratedSerialDescriptor.addElement("grace", true);
        pluginGeneratedSerialDescriptor.addElement("revoked", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
