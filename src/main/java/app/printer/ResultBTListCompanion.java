/*
 * Returns the single shared ResultBTListSerializer used for ResultBTList.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class ResultBTListCompanion {
    public final KSerializer serializer() {
        return ResultBTListSerializer.INSTANCE;
    }
}
