/*
 * Each invoke writes the first of its two Float arguments into a MutableFloatState and returns
 * Unit.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableFloatState;

public final class SliderValueChangeHandler implements Function2 {
    public final MutableFloatState slider;

    public SliderValueChangeHandler(MutableFloatState slider) {
        this.slider = slider;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unboxing throws NullPointerException if either argument is null; the second is unboxed
        // but its value is not stored.
        float floatValue = (Float) o;
        ((Float) o1).floatValue();
        slider.setFloatValue(floatValue);
        return Unit.INSTANCE;
    }
}
