/*
 * Holds the resumption state of a suspended emit call on one FlowCollector. invokeSuspend stores
 * the resumed value and calls emit again with this object as its continuation.
 */
package app.printer;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is re-entered with this same object, which then
        // carries both result and label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
