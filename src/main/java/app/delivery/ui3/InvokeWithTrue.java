/*
 * Adapts a one-argument callback to a no-argument one: it always calls the callback with
 * Boolean.TRUE and returns Unit.
 */
package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithTrue implements Function0 {
    public final Function1 $callback;

    public InvokeWithTrue(Function1 callback) {
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
