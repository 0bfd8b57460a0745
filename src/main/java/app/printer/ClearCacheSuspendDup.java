/*
 * Behaves like ClearCacheSuspend: create stores the MutablePreferences argument in scope on a new
 * instance, invoke creates and runs that instance immediately, and invokeSuspend clears every
 * entry through scope.
 */
package app.printer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ClearCacheSuspendDup extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public ClearCacheSuspendDup(Continuation continuation) {
    super(2, continuation);
  }

  @Override
  public Continuation create(Object obj, Continuation continuation) {
    ClearCacheSuspendDup job = new ClearCacheSuspendDup(continuation);
    job.scope = obj;
    return job;
  }

  @Override
  public Object invoke(Object obj, Object continuation) {
    ClearCacheSuspendDup job = (ClearCacheSuspendDup) create((MutablePreferences) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    // With no suspension point in the body, the call completes here and invoke returns Unit.
    job.invokeSuspend(unit);
    return unit;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // A failure result passed in is rethrown before scope is touched.
    ResultKt.throwOnFailure(obj);
    MutablePreferences preferencesEditor = (MutablePreferences) this.scope;
    // Removes every stored preference.
    preferencesEditor.clear();
    return Unit.INSTANCE;
  }
}
