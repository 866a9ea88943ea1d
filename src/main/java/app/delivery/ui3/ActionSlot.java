/*
 * Replays GoodsPriceLayoutKt.ShareButtonLayout with an int, a Modifier and a Function0 captured at
 * construction whenever the Compose runtime calls invoke with a Composer.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionSlot implements Function2 {
    public final Modifier onShareClick;
    public final Function0 onWishListClick;
    public final int ActionSlotsBarLayout;

    // the second argument is accepted but not used
    public ActionSlot(int ActionSlotsBarLayout, int changed, Modifier onShareClick, Function0 onWishListClick) {
        this.ActionSlotsBarLayout = ActionSlotsBarLayout;
        this.onWishListClick = onWishListClick;
        this.onShareClick = onShareClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // With no changed flags kept, the call always receives updateChangedFlags(1): the force
        // bit alone, saying nothing about which arguments are unchanged. The changed value given
        // to invoke is discarded.
        GoodsPriceLayoutKt.ShareButtonLayout(this.ActionSlotsBarLayout, RecomposeScopeImplKt.updateChangedFlags(1), this.onShareClick, this.onWishListClick, (Composer) composer);
        return Unit.INSTANCE;
    }
}
