/*
 * Unboxes its Long argument and returns Unit; any argument that is not a Long throws.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongValueIgnorer implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Long) value).longValue();
        return Unit.INSTANCE;
    }
}
