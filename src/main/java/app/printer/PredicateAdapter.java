/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by calling the function and unboxing
 * its result as a Boolean.
 */
package app.printer;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 function;

    public PredicateAdapter(int kind, Function1 predicateFunction) {
        this.kind = kind;
        this.function = predicateFunction;
    }

    @Override
    public final boolean test(Object t) {
        int kind = this.kind;
        Function1 function = this.function;
        // Every value of kind takes the same path here. A function that returns something other
        // than a Boolean fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(t)).booleanValue();
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(t)).booleanValue();
        }
    }
}
