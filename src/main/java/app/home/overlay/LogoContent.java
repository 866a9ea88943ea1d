/*
 * Composable lambda that renders the home logo from a URL, an optional width and height, an
 * overlay logo, a tint, a click callback and a modifier.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LogoContent implements Function2 {

    public final String url;

    /**
     * Boxed Float, so width and height may be null; both are passed on as they are, with no
     * default applied here.
     */
    public final Float width;

    public final Float height;

    public final ScreenTopBar.OverlayLogo overlayLogo;

    public final HomeTopBarTint tint;

    public final Function0 onClick;

    public final Modifier modifier;

    public final int changed;

    public LogoContent(String url, Float width, Float height, ScreenTopBar.OverlayLogo overlayLogo, HomeTopBarTint homeTopBarTint, Function0 onClick, Modifier modifier, int changed) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.overlayLogo = overlayLogo;
        this.tint = homeTopBarTint;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The seven stored values go out in constructor order, then the Composer, then the stored
        // flags ORed with 1, so changed 2 enters updateChangedFlags as 3; a non-Integer second
        // argument fails the cast first.
        HomeToolbarKt.renderHomeLogo(this.url, this.width, this.height, this.overlayLogo, this.tint, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
