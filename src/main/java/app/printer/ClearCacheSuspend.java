/*
 * A two-argument suspend lambda that empties the DataStore MutablePreferences it receives. create
 * copies the argument into scope on a fresh instance, invoke builds that instance and runs its
 * body at once, and invokeSuspend casts scope back and clears it.
 */
package app.printer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ClearCacheSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public ClearCacheSuspend(Continuation continuation) {
        // Arity 2 matches the Function2 this lambda implements.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheSuspend clearCacheSuspend = new ClearCacheSuspend(continuation);
        clearCacheSuspend.scope = obj;
        return clearCacheSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ClearCacheSuspend clearCacheSuspend = (ClearCacheSuspend) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke can discard this result and return Unit.
        clearCacheSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumes with is a failure result.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferencesEditor = (MutablePreferences) this.scope;
        // Removes every stored preference.
        preferencesEditor.clear();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
