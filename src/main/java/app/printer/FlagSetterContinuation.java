package app.printer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that stores the captured flag under PreferenceKeys.FLAG_KEY in the object passed
 * as its first argument.
 */
public final class FlagSetterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object data;

    public final boolean flag;

    public FlagSetterContinuation(boolean f, Continuation k) {
        super(2, k);
        flag = f;
    }

    @Override
    public final Continuation create(Object data, Continuation k) {
        // Each call gets a fresh instance carrying the same flag, so data is never shared between
        // two runs.
        FlagSetterContinuation continuation = new FlagSetterContinuation(flag, k);
        continuation.data = data;
        return continuation;
    }

    @Override
    public final Object invoke(Object preferences, Object c) {
        return ((FlagSetterContinuation) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ((androidx.datastore.preferences.core.MutablePreferences) data).set(PreferenceKeys.FLAG_KEY, flag);
        return Unit.INSTANCE;
    }
}
