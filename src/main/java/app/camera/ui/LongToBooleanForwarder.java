/*
 * Forwards a Long to a two-argument target, pairing it with the current value from a BooleanSource
 * instead of a fixed flag.
 */
package app.camera.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import source.BooleanSource;

public final class LongToBooleanForwarder implements Function1 {
    public final Function2 target;
    public final BooleanSource booleanSource;

    public LongToBooleanForwarder(Function2 function2, BooleanSource booleanSource) {
        this.target = function2;
        this.booleanSource = booleanSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Long value = (Long) arg;
        value.longValue();
        // The flag is read anew on each call, so the target sees the source's present value and
        // not one fixed at construction.
        Boolean flag = this.booleanSource.get();
        this.target.invoke(value, flag);
        return Unit.INSTANCE;
    }
}
