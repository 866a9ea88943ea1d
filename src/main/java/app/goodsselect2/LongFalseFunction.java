/*
 * Unboxes a Long argument, throwing on null or on a non-Long, and always answers false.
 */
package app.goodsselect2;

import kotlin.jvm.functions.Function1;

public final class LongFalseFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Long) value).longValue();
        return Boolean.FALSE;
    }
}
