/*
 * Composable lambda that renders the cart item tooltip for a tooltip item and a task continuation
 * listener.
 */
package app.home.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coupon.state2.CartTooltipItem;
import app.tasks.TaskContinuationListener;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UiModelContent implements Function2 {

    public final CartTooltipItem cartTooltipItem;

    public final TaskContinuationListener listener;

    public UiModelContent(CartTooltipItem cartTooltipItem, TaskContinuationListener listener, int changed) {
        this.cartTooltipItem = cartTooltipItem;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes the fixed flags 1 through updateChangedFlags; the first argument must be a
        // Composer, and the second a non-null Integer whose value is unused.
        CartMenuKt.CartItemTooltip(this.cartTooltipItem, this.listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
