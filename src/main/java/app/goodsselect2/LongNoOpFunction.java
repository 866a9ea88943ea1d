/*
 * Unboxes a Long argument, throwing on null or on a non-Long, then returns Unit with no other
 * effect.
 */
package app.goodsselect2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongNoOpFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Long) value).longValue();
        return Unit.INSTANCE;
    }
}
