/*
 * Two-Float callback that writes its first value into the BottomSheetState offset; the second
 * argument only has to be non-null.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderChangeAction implements Function2 {
    public final BottomSheetState state;

    public SliderChangeAction(BottomSheetState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        float value = (Float) p1;
        ((Float) p2).getClass();
        // The value is written as given, with no clamping.
        this.state.getOffset().setFloatValue(value);
        return Unit.INSTANCE;
    }
}
