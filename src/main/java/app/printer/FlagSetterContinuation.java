package app.printer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that stores the captured flag under PreferenceKeys.FLAG_KEY in the object passed
 * as its first argument.
 */
public final class FlagSetterContinuation extends SuspendLambda implements Function2 {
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
        return ((FlagSetterContinuation) create((r2.a_2) preferences, (Continuation) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.navigation.compose.h_2.e3(result);
        ((r2.a_2) data).c(PreferenceKeys.FLAG_KEY, flag);
        return Unit.INSTANCE;
    }
}
