/*
 * Hands out the shared IPPBinMessageSerializer for encoding and decoding IPPBinMessage.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class IPPBinMessageCompanion {
    public final KSerializer serializer()
    {
        return IPPBinMessageSerializer.INSTANCE;
    }
}
