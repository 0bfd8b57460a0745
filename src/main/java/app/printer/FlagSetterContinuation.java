/*
 * Writes one boolean into a preferences object through a two-argument suspend lambda. create
 * copies the captured flag into a fresh instance bound to the preferences argument, invoke chains
 * create and invokeSuspend, and invokeSuspend does the single set.
 */
package app.printer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that stores the captured flag under PreferenceKeys.START_ON_BOOT_KEY in the object
 * passed as its first argument.
 */
public final class FlagSetterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument passed to create; invokeSuspend casts it to MutablePreferences, so it
     * must be set before invokeSuspend runs.
     */
    public Object data;

    public final boolean flag;

    public FlagSetterContinuation(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        // A new instance is built for each call, so each run keeps its own argument while the flag
        // is carried over unchanged.
        FlagSetterContinuation job = new FlagSetterContinuation(flag, completion);
        job.data = data;
        return job;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((FlagSetterContinuation) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any write happens.
        kotlin.ResultKt.throwOnFailure(result);
        ((androidx.datastore.preferences.core.MutablePreferences) data).set(PreferenceKeys.START_ON_BOOT_KEY, flag);
        return Unit.INSTANCE;
    }
}
