/*
 * Composable lambda that renders the carousel calendar layout for a coupon view model, passing
 * along a modifier and a coroutine scope.
 */
package app.goods2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CouponViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

public final class ItemSectionContent implements Function2 {

    public final CouponViewModel couponViewModel;

    public final Modifier modifier;

    public final CoroutineScope scope;

    /**
     * Changed flags from the caller, ORed with 1 on every invoke before they are passed on.
     */
    public final int changed;

    public ItemSectionContent(CouponViewModel couponViewModel, Modifier modifier, CoroutineScope scope, int changed) {
        this.couponViewModel = couponViewModel;
        this.modifier = modifier;
        this.scope = scope;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A first argument that is not a Composer, or a second that is not an Integer, fails the
        // cast, and the Integer's value is otherwise ignored; changed 48 enters updateChangedFlags
        // as 49.
        GoodsCarouselComponents.CarouselCalendarLayout(this.couponViewModel, this.modifier, this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
