/*
 * Captures a modifier, a click callback, an enabled flag and the caller's changed flags. On invoke
 * it renders ColorPickerKt.TextStyleToggleButton with them and the given Composer.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EnabledClickLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The constructor takes the flags first and enabled last; the call passes enabled, then
     * the composer and the flags.
     */
    public EnabledClickLambda(int i, Modifier modifier, Function0 function0, boolean z) {
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags are OR-ed with 1 before updateChangedFlags, so the low bit is set
        // whatever was captured. For example, a stored 4 is passed in as 5, and a stored 5 stays
        // 5.
        ColorPickerKt.TextStyleToggleButton(this.$modifier, this.$onClick, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
