/*
 * Composable lambda that renders the home toolbar from a logo handler, a cart tooltip item, a
 * title, a count, five callbacks, a modifier, a tint and an overlay logo. Invoking it forwards all
 * twelve stored values in constructor order, followed by the Composer and fixed flags.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CartTooltipItem;
import home.logo.HomeLogoHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopBarContent implements Function2 {

    public final HomeLogoHandler logoHandler;

    public final CartTooltipItem cartTooltipItem;

    public final String title;

    public final int count;

    /**
     * The five callbacks go out by position, first to fifth; swapping two still compiles but wires
     * the wrong actions.
     */
    public final Function0 firstCallback;

    public final Function0 secondCallback;

    public final Function0 thirdCallback;

    public final Function0 fourthCallback;

    public final Function0 fifthCallback;

    public final Modifier modifier;

    public final HomeTopBarTint tint;

    public final ScreenTopBar.OverlayLogo overlayLogo;

    public TopBarContent(HomeLogoHandler logoHandler, CartTooltipItem cartTooltipItem, String title, int count, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Modifier modifier, HomeTopBarTint homeTopBarTint, ScreenTopBar.OverlayLogo overlayLogo, int changed) {
        this.logoHandler = logoHandler;
        this.cartTooltipItem = cartTooltipItem;
        this.title = title;
        this.count = count;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.modifier = modifier;
        this.tint = homeTopBarTint;
        this.overlayLogo = overlayLogo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the fixed 805306369, which is 0x30000001: the low bit plus bits 28 and 29,
        // not a stored value. The second argument must be a non-null Integer, and its value is
        // ignored.
        HomeToolbarKt.homeToolbar(this.logoHandler, this.cartTooltipItem, this.title, this.count, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.modifier, this.tint, this.overlayLogo, composer, RecomposeScopeImplKt.updateChangedFlags(805306369));
        return Unit.INSTANCE;
    }
}
