/*
 * Waits for printer availability inside a coroutine body. invokeSuspend re-checks
 * PrinterAvailability.isAvailable for the stored Context until it returns true and then yields
 * Unit. invoke creates a fresh instance for the given continuation and runs that body at once.
 */
package app.printer;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import status.PrinterAvailability;

public final class PrinterPollJobCopy extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PrinterPollJobCopy(Context context, Continuation continuation) {
        // Arity 2 reflects the two arguments of Function2, the scope and the continuation.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrinterPollJobCopy(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per invocation carries the same context into the caller's continuation.
        PrinterPollJobCopy printerPollJobCopy = (PrinterPollJobCopy) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        printerPollJobCopy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows any exception carried by the incoming result before polling starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // Busy-wait until the printer reports that it is available.
        do {
        } while (!PrinterAvailability.isAvailable(this.context));
        // Only reached after the availability check succeeds; no suspension happens during the
        // wait.
        return Unit.INSTANCE;
    }
}
