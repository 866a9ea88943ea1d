/*
 * Holds a long color value, an enabled flag, a click callback and a modifier. On invoke it renders
 * ColorPickerKt.ColorDot with them and the given Composer.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedClickLambda implements Function2 {
    public final long $color;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public TimedClickLambda(long j, boolean z, Function0 function0, Modifier modifier, int i) {
        this.$color = j;
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the constant 1 through updateChangedFlags. The int given to the
        // constructor is not stored, so it cannot affect this call.
        ColorPickerKt.ColorDot(this.$color, this.$enabled, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
