/*
 * Composable lambda that renders the cart menu with its tooltip, forwarding a count, two
 * callbacks, a tooltip item and a modifier.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CartTooltipItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContent implements Function2 {

    public final int count;

    /**
     * Passed as the second argument of the cart menu call; its position relative to secondCallback
     * decides which action each slot runs.
     */
    public final Function0 firstCallback;

    public final CartTooltipItem cartTooltipItem;

    public final Function0 secondCallback;

    public final Modifier modifier;

    public ActionContent(int count, Function0 firstCallback, CartTooltipItem cartTooltipItem, Function0 secondCallback, Modifier modifier, int changed) {
        this.count = count;
        this.firstCallback = firstCallback;
        this.cartTooltipItem = cartTooltipItem;
        this.secondCallback = secondCallback;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the fixed 1, not a stored value; the tooltip item goes between the two
        // callbacks, matching the constructor order.
        CartMenuKt.CartMenuWithTooltip(this.count, this.firstCallback, this.cartTooltipItem, this.secondCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
