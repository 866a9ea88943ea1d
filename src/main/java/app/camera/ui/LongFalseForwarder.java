/*
 * Forwards a Long to a two-argument target, always pairing it with Boolean.FALSE.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongFalseForwarder implements Function1 {
    public final Function2 target;

    public LongFalseForwarder(Function2 target) {
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Long value = (Long) arg;
        // Unboxing here makes a null argument throw NullPointerException before the target is
        // reached.
        value.longValue();
        this.target.invoke(value, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
