package app.printer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended PrinterConnection.delay call; result takes the value it resumes
 * with, and connection is fixed at construction.
 */
public final class DelayContinuation extends ContinuationImpl {
  public PrinterConnection owner;
  public long delayMillis;
  public Object result;
  public int state;
  public final PrinterConnection connection;
  
  public DelayContinuation(PrinterConnection connection, Continuation continuation) {
    super(continuation);
    this.connection = connection;
  }
  
  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return this.connection.delay(0L, this);
  }
}
