/*
 * Each invoke stores its first Float argument in the MutableFloatState. If this handler and
 * SliderValueChangeHandler share one state, whichever runs last sets its value.
 */
package app.flipcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableFloatState;

public final class SliderValueEndHandler implements Function2 {
    public final MutableFloatState slider;

    public SliderValueEndHandler(MutableFloatState slider) {
        this.slider = slider;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        float floatValue = (Float) o;
        ((Float) o1).floatValue();
        slider.setFloatValue(floatValue);
        return Unit.INSTANCE;
    }
}
