package app.printer;

import androidx.navigation.compose.h_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import r2.a_2;

/**
 * Suspend body with one argument besides the continuation; scope receives that argument when
 * create builds the instance that runs.
 */
public final class ClearCacheSuspend extends SuspendLambda implements Function2 {
    public Object scope;

    public ClearCacheSuspend(Continuation continuation) {
        super(2, continuation);
    }

    /**
     * Builds a fresh instance bound to the given argument, so runs never share a scope.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearCacheSuspend clearCacheSuspend = new ClearCacheSuspend(continuation);
        clearCacheSuspend.scope = obj;
        return clearCacheSuspend;
    }

    /**
     * The body never suspends, so its result is dropped and Unit returned directly.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        ClearCacheSuspend clearCacheSuspend = (ClearCacheSuspend) create((a_2) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearCacheSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h_2.e3(obj);
        // scope is set only in create, so this must run on an instance made there.
        a_2 preferencesEditor = (a_2) this.scope;
        // Removes every stored preference.
        preferencesEditor.b();
        preferencesEditor.a.clear();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
