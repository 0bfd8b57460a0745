/*
 * Holds the saved locals and step of a suspended PrinterConnection.sendMessage call. invokeSuspend
 * records the resume value, marks state and calls sendMessage again with this object as its
 * continuation.
 */
package app.printer;

import com.jalmetra.jsprintmanager.WSMessage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended PrinterConnection.sendMessage call; result holds the value it
 * resumes with.
 */
public final class SendMessageContinuation extends ContinuationImpl {
  public PrinterConnection owner;
  public WSMessage message;
  public Object result;
  public int state;
  public final PrinterConnection connection;
  
  public SendMessageContinuation(PrinterConnection printerConnection, Continuation continuation) {
    super(continuation);
    this.connection = printerConnection;
  }
  
  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets only the top bit, leaving the lower bits of state unchanged.
    this.state |= Integer.MIN_VALUE;
    return this.connection.sendMessage(null, false, this);
  }
}
