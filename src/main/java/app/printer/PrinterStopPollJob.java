/*
 * Runs as a suspending block that calls PrinterAvailability.isAvailable with the stored Context
 * over and over, and finishes with Unit only once a call returns false. The loop never suspends,
 * so the calling thread stays in it for that whole time. create ignores its scope argument and
 * copies only the context into a new job; invoke builds that job and runs it at once.
 */
package app.printer;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import status.PrinterAvailability;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrinterStopPollJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PrinterStopPollJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrinterStopPollJob(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PrinterStopPollJob job = (PrinterStopPollJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the first availability check.
        kotlin.ResultKt.throwOnFailure(obj);
        // keeps polling until the availability check fails
        do {
        } while (PrinterAvailability.isAvailable(context));
        return Unit.INSTANCE;
    }
}
