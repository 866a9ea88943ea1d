/*
 * Unboxes the Boolean argument, ignores its value and returns Unit; a non-Boolean fails the cast.
 */
package app.textfield2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
