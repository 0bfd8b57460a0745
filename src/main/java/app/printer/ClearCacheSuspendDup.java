package app.printer;

import androidx.navigation.compose.h_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import r2.a_2;

public final class ClearCacheSuspendDup extends SuspendLambda implements Function2 {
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
    ClearCacheSuspendDup work = (ClearCacheSuspendDup) create((a_2) arg, (Continuation) uncompletion);
    Unit finished = Unit.INSTANCE;
    work.invokeSuspend(finished);
    return finished;
  }

  @Override
  public Object invokeSuspend(Object arg) {
    h_2.e3(arg);
    // Same steps as ClearCacheSuspend; scope is set only by create, so run this on such an
    // instance.
    a_2 view = (a_2) this.scope;
    // Removes every stored preference.
    view.b();
    view.a.clear();
    return Unit.INSTANCE;
  }
}
