package app.printer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended PrinterConnection.delay call; result takes the value it resumes
 * with, and scheduler is fixed at construction.
 */
public final class DelayContinuation extends ContinuationImpl {
  public PrinterConnection owner;
  public long delayMillis;
  public Object result;
  public int state;
  public final PrinterConnection scheduler;
  
  public DelayContinuation(PrinterConnection connection, Continuation uncompletion) {
    super(uncompletion);
    this.scheduler = connection;
  }
  
  @Override
  public Object invokeSuspend(Object content) {
    this.result = content;
    this.state |= 0x80000000; // -2147483648
    return this.scheduler.delay(0L, this);
  }
}
