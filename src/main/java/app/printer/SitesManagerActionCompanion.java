/*
 * Hands back the shared SitesManagerAction serializer object on every call.
 */
package app.printer;

import kotlinx.serialization.KSerializer;

public final class SitesManagerActionCompanion {
    public final KSerializer serializer() {
        return SitesManagerActionSerializer.INSTANCE;
    }
}
