/*
 * Inserts or replaces one licensed origin in an encrypted preferences entry, as a suspending block
 * that runs over a MutablePreferences. create copies the captured arguments into a fresh job and
 * stores the preferences object in value; invoke does the same and then runs invokeSuspend at
 * once. invokeSuspend reads the string stored under LicenseStore.preferences and decrypts it to a
 * list. It drops every entry whose origin equals $origin, appends a new LicensedOrigin built from
 * the captured values, and writes the encrypted list back under the same key. Afterwards the list
 * holds exactly one entry for this origin, even if it held several before.
 */
package app.printer;

import com.jalmetra.jsprintmanager.LicensedOrigin;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class AddLicensedOriginJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts it back, so create must
     * set it before invokeSuspend runs.
     */
    public Object value;
    public final LicenseStore owner;
    public final String $origin;
    public final int $licenseType;
    public final String $licenseKey;
    public final String $email;
    public final long $issuedAtSeconds;
    public final long $validityPeriod;
    /**
     * Passed through LicenseVerifier.clampValidityPeriod to become the sliding validity period of
     * the new entry, while $validityPeriod only sets the absolute expiry.
     */
    public final long $duration;

    public AddLicensedOriginJob(LicenseStore licenseStore, String originName, int licenseType, String licenseKey, String email, long issuedAt, long validSeconds, long duration, Continuation continuation) {
        super(2, continuation);
        this.owner = licenseStore;
        this.$origin = originName;
        this.$licenseType = licenseType;
        this.$licenseKey = licenseKey;
        this.$email = email;
        this.$issuedAtSeconds = issuedAt;
        this.$validityPeriod = validSeconds;
        this.$duration = duration;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddLicensedOriginJob addOrigin = new AddLicensedOriginJob(owner, this.$origin, this.$licenseType, this.$licenseKey, this.$email, this.$issuedAtSeconds, this.$validityPeriod, this.$duration, continuation);
        addOrigin.value = obj;
        return addOrigin;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Whatever invokeSuspend returns is ignored and Unit is returned.
        AddLicensedOriginJob job = (AddLicensedOriginJob) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, before any preference is read or written.
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences edit = (MutablePreferences) this.value;
        LicenseStore.companion.getClass();
        String stored = (String) edit.get(LicenseStore.preferences);
        LicenseStore store = this.owner;
        store.getClass();
        // The decrypted list is only read; the filtered copy built below is what gets written
        // back.
        Iterable storedOrigins = LicenseStore.decrypt(stored);

        // every origin except the one that is replaced
        ArrayList otherOrigins = new ArrayList<>();
        for (Object element : storedOrigins) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((LicensedOrigin) element).origin, this.$origin)) {
                otherOrigins.add(element);
            }
        }

        Object companion = LicensedOrigin.Companion;
        String origin = this.$origin;
        int licenseType = this.$licenseType;
        String licenseKey = this.$licenseKey;
        String email = this.$email;
        long issuedAt = this.$issuedAtSeconds;
        Lazy publicKey = LicenseVerifier.publicKey;
        long validityPeriod = this.$validityPeriod;

        // limited to 300..2592000 seconds, negative values use the maximum
        validityPeriod = validityPeriod < 0 ? 2592000L : validityPeriod < 300 ? 300L : validityPeriod > 2592000 ? 2592000L : validityPeriod;
        // Example: a validity of 100 is raised to 300, so with issuedAt 1000 the entry expires at
        // 1300; a validity of -5 becomes 2592000, giving 2593000.
        long expiresAtSeconds = validityPeriod + issuedAt;
        long slidingValidityPeriod = LicenseVerifier.clampValidityPeriod(this.$duration);
        // The final false fills the same position that RemoveLicensedOriginJob sets to true when
        // it retires an entry.
        LicensedOrigin item = new LicensedOrigin(origin,
                licenseType,
                licenseKey,
                email,
                issuedAt,
                expiresAtSeconds,
                slidingValidityPeriod,
                false);
        // The new entry is appended, so replacing an origin moves it to the end of the list.
        List updated = CollectionsKt.plus(otherOrigins, item);

        LicenseStore.companion.getClass();
        // The whole list is re-encrypted and stored under the same key; entries for other origins
        // keep their relative order.
        edit.set(LicenseStore.preferences, LicenseStore.encrypt(store, updated));
        return Unit.INSTANCE;
    }
}
