/*
 * Composable lambda that draws the default logo at a width with a color filter.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WidthContent implements Function2 {

    public final float width;

    public final ColorFilter style;

    public final int changed;

    /**
     * Forwarded unchanged as the last argument, after the flags, whereas changed is ORed with 1.
     */
    public final int defaults;

    public WidthContent(float width, ColorFilter style, int changed, int defaults) {
        this.width = width;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, changed 2 enters updateChangedFlags as 3, while defaults 4 goes out as 4.
        HomeToolbarKt.drawDefaultLogo(this.width, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
