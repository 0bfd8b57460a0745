/*
 * Holds a suspended PrinterConnection.connect call. invokeSuspend stores the resume value in
 * result, sets the top bit of state, and calls connect again with null and this object as its
 * continuation.
 */
package app.printer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PrinterConnection owner;

    public ConnectContinuation(PrinterConnection printerConnection, Continuation continuation) {
        super(continuation);
        this.owner = printerConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.owner.connect(null, this);
    }
}
