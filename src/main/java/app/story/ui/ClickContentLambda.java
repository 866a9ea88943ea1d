package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o2.j_2;
import o2.m2_2;

/**
 * Captures the click callback and modifier for ColorWheelButton.
 */
public final class ClickContentLambda implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public ClickContentLambda(int i, Modifier modifier, Function0 function0) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Number) obj2).intValue();
        // The flags, with their low bit set, go first, followed by the modifier, the callback and
        // the composer; 2 becomes 3.
        ColorPickerKt.ColorWheelButton(m2_2.a(this.$$changed | 1), this.$modifier, this.$onClick, composer);
        return Unit.INSTANCE;
    }
}
