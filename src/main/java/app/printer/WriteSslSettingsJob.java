/*
 * Serves as the DataStore edit step that stores a new set of certificates. create makes a fresh
 * instance that carries the same AppSslSettings and keeps the MutablePreferences being edited in
 * scope. invoke runs that instance's invokeSuspend, which writes the four strings without
 * suspending and returns Unit.
 */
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
public final class WriteSslSettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on an instance built by the constructor. Only create fills it, so invokeSuspend must
     * run on an instance that create returned.
     */
    public Object scope;
    public final AppSslSettings settings;

    public WriteSslSettingsJob(AppSslSettings settings, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // settings is carried over so the new instance writes the same values.
        WriteSslSettingsJob job = new WriteSslSettingsJob(this.settings, continuation);
        // The first argument is the MutablePreferences being edited, kept for invokeSuspend.
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is not used. Unit is returned once the four values are set.
        WriteSslSettingsJob job = (WriteSslSettingsJob) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Throws ClassCastException if scope is not a MutablePreferences.
        MutablePreferences preferencesEditor = (MutablePreferences)this.scope;
        preferencesEditor.set(SslSettingKeys.caCertKey, this.settings.caCertBase64);
        preferencesEditor.set(SslSettingKeys.serverCertKey, this.settings.serverCertBase64);
        preferencesEditor.set(SslSettingKeys.privKeyKey, this.settings.privKeyBase64);
        preferencesEditor.set(SslSettingKeys.pubKeyKey, this.settings.pubKeyBase64);
        return Unit.INSTANCE;
    }
}
