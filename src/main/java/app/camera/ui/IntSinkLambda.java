/*
 * Writes each Integer it receives into the held MutableIntState and returns Unit.
 */
package app.camera.ui;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSinkLambda implements Function1 {
    public final MutableIntState target;

    public IntSinkLambda(MutableIntState target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Auto-unboxing throws NullPointerException on null, and the cast throws on non-Integer
        // input.
        int intValue = (Integer) value;
        this.target.setIntValue(intValue);

        return Unit.INSTANCE;
    }
}
