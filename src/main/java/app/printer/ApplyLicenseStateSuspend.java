package app.printer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes the four base64 strings of the captured AppSslSettings under their SslSettingKeys
 * entries, one call per key.
 */
public final class ApplyLicenseStateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AppSslSettings settings;

    public ApplyLicenseStateSuspend(AppSslSettings str, Continuation continuation) {
        super(2, continuation);
        this.settings = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // settings is carried over so the new instance writes the same values.
        ApplyLicenseStateSuspend applyLicenseStateSuspend = new ApplyLicenseStateSuspend(this.settings, continuation);
        applyLicenseStateSuspend.scope = obj;
        return applyLicenseStateSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyLicenseStateSuspend applyLicenseStateSuspend = (ApplyLicenseStateSuspend)create((MutablePreferences)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        applyLicenseStateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferencesEditor = (MutablePreferences)this.scope;
        // Reading availability loads SslSettingKeys before its keys are used, and throws
        // NullPointerException if availability is null.
        SslSettingKeys.availability.getClass();
        preferencesEditor.set(SslSettingKeys.caCertKey, this.settings.caCertBase64);
        SslSettingKeys.availability.getClass();
        preferencesEditor.set(SslSettingKeys.serverCertKey, this.settings.serverCertBase64);
        SslSettingKeys.availability.getClass();
        preferencesEditor.set(SslSettingKeys.privKeyKey, this.settings.privKeyBase64);
        SslSettingKeys.availability.getClass();
        preferencesEditor.set(SslSettingKeys.pubKeyKey, this.settings.pubKeyBase64);
        return Unit.INSTANCE;
    }
}
