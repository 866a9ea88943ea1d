/*
 * Turns a one-argument callback taking Long into a no-argument action by fixing the long value at
 * construction time.
 */
package app.goods.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueCallback implements Function0 {
    public final Function1<? super Long, Unit> $callback;
    public final long $value;

    public LongValueCallback(long value, Function1<? super Long, Unit> callback) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // The primitive is autoboxed on each invoke, so the callback always receives the same
        // numeric value.
        Long lVal = this.$value; // Boxed to Long
        this.$callback.invoke(lVal);
        return Unit.INSTANCE;
    }
}
