/*
 * Each invoke reads the captured State afresh and returns its current value as a float, so the
 * State must hold a Number.
 */
package app.insets;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class FloatValueReader implements Function0 {
    public final State animatable;

    public FloatValueReader(State animatable) {
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        return ((Number) this.animatable.getValue()).floatValue();
    }
}
