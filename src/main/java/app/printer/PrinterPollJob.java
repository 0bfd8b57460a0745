/*
 * Coroutine body that blocks until PrinterAvailability reports the printer available for the
 * stored Context, then completes with Unit. invoke builds a fresh copy through create and runs
 * invokeSuspend on it directly.
 */
package app.printer;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import status.PrinterAvailability;

public final class PrinterPollJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrinterPollJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance that keeps the captured context but is bound to the
        // caller's continuation.
        PrinterPollJob printerPollJob = (PrinterPollJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        printerPollJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries an exception.
        kotlin.ResultKt.throwOnFailure(obj);
        // Busy-wait until the printer reports that it is available.
        do {
        } while (!PrinterAvailability.isAvailable(this.context));
        // Reached only once isAvailable returns true; the loop never suspends, so it holds the
        // calling thread until then.
        return Unit.INSTANCE;
    }

    public PrinterPollJob(Context context, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.context = context;
    }
}
