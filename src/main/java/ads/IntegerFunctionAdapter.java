/*
 * Adapts a Kotlin one-argument function: each call casts the argument to Integer, forwards it, and
 * returns Unit.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerFunctionAdapter implements Function1 {
    public final kotlin.jvm.functions.Function1 delegate;

    public IntegerFunctionAdapter(kotlin.jvm.functions.Function1 kFunction) {
        this.delegate = kFunction;
    }

    @Override
    public final Object invoke(Object p1) {
        Integer value = (Integer) p1;
        // A null argument throws NullPointerException here, before the delegate is called.
        value.intValue();
        this.delegate.invoke(value);
        return Unit.INSTANCE;
    }
}
