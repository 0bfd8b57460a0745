package app.printer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ClearCacheSuspendDup extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public ClearCacheSuspendDup(Continuation uncompletion) {
    super(2, uncompletion);
  }

  /**
   * Each call yields a new instance holding its own scope; the receiver itself is left unchanged.
   */
  @Override
  public Continuation create(Object arg, Continuation uncompletion) {
    ClearCacheSuspendDup working = new ClearCacheSuspendDup(uncompletion);
    working.scope = arg;
    return working;
  }

  @Override
  public Object invoke(Object arg, Object uncompletion) {
    ClearCacheSuspendDup work = (ClearCacheSuspendDup) create((MutablePreferences) arg, (Continuation) uncompletion);
    Unit finished = Unit.INSTANCE;
    work.invokeSuspend(finished);
    return finished;
  }

  @Override
  public Object invokeSuspend(Object arg) {
    ResultKt.throwOnFailure(arg);
    // Same steps as ClearCacheSuspend; scope is set only by create, so run this on such an
    // instance.
    MutablePreferences view = (MutablePreferences) this.scope;
    // Removes every stored preference.
    view.clear();
    return Unit.INSTANCE;
  }
}
