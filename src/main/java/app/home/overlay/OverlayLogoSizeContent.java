/*
 * Composable lambda that renders a remote logo from a URL, an optional width and height, and a
 * size.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OverlayLogoSizeContent implements Function2 {

    public final String url;

    public final Float width;

    public final Float height;

    public final float size;

    public final int changed;

    public OverlayLogoSizeContent(String url, Float width, Float height, float size, int changed) {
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
        // Same argument shape as the plain logo render call, but aimed at the remote one; a null
        // second argument throws at intValue, and changed 4 enters updateChangedFlags as 5.
        HomeToolbarKt.renderRemoteLogo(this.url, this.width, this.height, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
