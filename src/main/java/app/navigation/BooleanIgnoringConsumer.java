/*
 * Takes a Boolean, drops it and yields Unit, but a non-Boolean or null value fails the cast or the
 * unboxing.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringConsumer implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
