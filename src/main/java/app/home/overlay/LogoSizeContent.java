/*
 * Composable lambda that renders a logo from a URL, an optional width and height, and a size.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LogoSizeContent implements Function2 {

    public final String url;

    public final Float width;

    public final Float height;

    public final float size;

    public final int changed;

    public LogoSizeContent(String url, Float width, Float height, float size, int changed) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing with intValue makes a null second argument throw; stored flags 8 enter
        // updateChangedFlags as 9, and size is a primitive float, unlike the boxed width and
        // height.
        HomeToolbarKt.renderLogo(this.url, this.width, this.height, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
