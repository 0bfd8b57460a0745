/*
 * Holds the saved state of a suspended PrinterConnection.sendText call. owner and text are fields
 * for that call to keep, result takes the value it resumes with, and connection is fixed at
 * construction.
 */
package app.printer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTextContinuation extends ContinuationImpl {
    public PrinterConnection owner;
    public String text;
    public Object result;
    public int state;
    public final PrinterConnection connection;

    public SendTextContinuation(PrinterConnection printerConnection, Continuation continuation) {
        super(continuation);
        this.connection = printerConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        // Resuming re-enters sendText with this continuation as its last argument.
        return this.connection.sendText(null, false, this);
    }
}
