/*
 * Accepts a Boolean, discards it and returns Unit, and a null argument throws on unboxing.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanIgnoringAction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
