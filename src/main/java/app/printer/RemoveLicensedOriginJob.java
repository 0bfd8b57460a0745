/*
 * Retires one licensed origin in the encrypted preferences entry without deleting it.
 * invokeSuspend decrypts the stored list and returns early when no entry has the requested origin.
 * Otherwise it rebuilds the list, copying each matching entry with its two long values after
 * validatedAt set to 0 and its last flag set to true, and writes the encrypted list back under the
 * same key. The number and order of entries stay the same, and nothing is written when the origin
 * is absent.
 */
package app.printer;

import com.jalmetra.jsprintmanager.LicensedOrigin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class RemoveLicensedOriginJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final LicenseStore owner;
    public final String $origin;

    public RemoveLicensedOriginJob(LicenseStore licenseStore, String originName, Continuation continuation) {
        super(2, continuation);
        this.owner = licenseStore;
        this.$origin = originName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveLicensedOriginJob removeOrigin = new RemoveLicensedOriginJob(owner, this.$origin, continuation);
        removeOrigin.value = obj;
        return removeOrigin;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // This returns what invokeSuspend returns, which here is always Unit.
        return ((RemoveLicensedOriginJob) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences edit = (MutablePreferences) this.value;
        LicenseStore.companion.getClass();
        String stored = (String) edit.get(LicenseStore.preferences);
        LicenseStore store = this.owner;
        store.getClass();
        List origins = LicenseStore.decrypt(stored);
        String requestedOrigin = this.$origin;

        boolean found = false;
        // An empty list skips the scan, leaves found false, and so ends in the early return below.
        if (!(origins instanceof Collection) || !origins.isEmpty()) {
            Iterator iterator = origins.iterator();
            while (iterator.hasNext()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((LicensedOrigin) iterator.next()).origin, requestedOrigin)) {
                    found = true;
                    break;
                }
            }
        }

        // nothing to update when the origin is not stored
        if (!found) {
            return Unit.INSTANCE;
        }

        // Sized to the current list, since the output has exactly as many entries as the input.
        ArrayList updatedOrigins = new ArrayList<>(origins instanceof Collection ? ((Collection) origins).size() : 10);
        for (LicensedOrigin origin : (List<LicensedOrigin>) origins) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(origin.origin, requestedOrigin)) {
                // Every matching entry is changed, not only the first, so an origin stored twice
                // has both copies retired.
                origin = origin.copy(origin.origin, origin.version, origin.licId, origin.token, origin.validatedAt, 0L, 0L, true);
            }

            updatedOrigins.add(origin);
        }

        LicenseStore.companion.getClass();
        // Re-encrypts the full list, unchanged entries included, and stores it under the same key
        // it was read from.
        edit.set(LicenseStore.preferences, LicenseStore.encrypt(store, updatedOrigins));
        return Unit.INSTANCE;
    }
}
