/*
 * Composable lambda that renders the full home app bar. It stores eighteen values, among them a
 * list of items with an index, seven callbacks and two composable slots, and on invoke forwards
 * them in constructor order to the app bar, followed by the Composer and fixed flags.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CartTooltipItem;
import home.logo.HomeLogoHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopBarScreenContent implements Function2 {

    public final HomeLogoHandler logoHandler;

    public final CartTooltipItem cartTooltipItem;

    public final String title;

    public final int count;

    /**
     * Passed on together with index; this object neither reads nor checks either, so any range
     * rule on index is left to the app bar.
     */
    public final List items;

    public final int index;

    /**
     * The seven callbacks go out by position, first to seventh, so their constructor order must
     * match the app bar's parameters.
     */
    public final Function0 firstCallback;

    public final Function0 secondCallback;

    public final Function0 thirdCallback;

    public final Function0 fourthCallback;

    public final Function0 fifthCallback;

    public final Function0 sixthCallback;

    public final Function0 seventhCallback;

    /**
     * Two composable slot lambdas, passed on without being invoked here.
     */
    public final Function2 firstSlot;

    public final Function2 secondSlot;

    public final Modifier modifier;

    public final HomeTopBarTint tint;

    public final ScreenTopBar.OverlayLogo overlayLogo;

    public TopBarScreenContent(HomeLogoHandler logoHandler, CartTooltipItem cartTooltipItem, String title, int count, List items, int index, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, Function0 seventhCallback, Function2 firstSlot, Function2 secondSlot, Modifier modifier, HomeTopBarTint homeTopBarTint, ScreenTopBar.OverlayLogo overlayLogo, int changed) {
        this.logoHandler = logoHandler;
        this.cartTooltipItem = cartTooltipItem;
        this.title = title;
        this.count = count;
        this.items = items;
        this.index = index;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.modifier = modifier;
        this.tint = homeTopBarTint;
        this.overlayLogo = overlayLogo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the fixed 9, which sets bits 0 and 3, not the constructor's changed value;
        // the Integer cast on the second argument throws on anything else.
        HomeAppBarKt.HomeAppBar(this.logoHandler, this.cartTooltipItem, this.title, this.count, this.items, this.index, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.firstSlot, this.secondSlot, this.modifier, this.tint, this.overlayLogo, composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
