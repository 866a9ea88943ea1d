/*
 * Function1 that unboxes its argument as a long, discards it and returns Unit; a non-Number
 * argument throws ClassCastException.
 */
package app.today;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLongCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Number) value).longValue();
        return Unit.INSTANCE;
    }
}
