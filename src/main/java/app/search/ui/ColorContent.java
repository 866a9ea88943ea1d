/*
 * Captures a switch's enabled flag, two long values and a Modifier, and when invoked with a
 * Composer calls floatingFilterSwitch with them, returning Unit.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorContent implements Function2 {
    public final long $branding;
    public final long $color1;
    public final boolean $enabled;
    public final Modifier $modifier;
    /**
     * Flags supplied at construction; invoke ORs the lowest bit into a copy before passing it
     * through updateChangedFlags, so the stored value itself never changes.
     */
    public final int $$changed;

    public ColorContent(boolean enabled, long branding, long color1, Modifier modifier, int $changed) {
        this.$enabled = enabled;
        this.$branding = branding;
        this.$color1 = color1;
        this.$modifier = modifier;
        this.$$changed = $changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        FloatingFilterComponentsKt.floatingFilterSwitch(this.$enabled, this.$branding, this.$color1, this.$modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
