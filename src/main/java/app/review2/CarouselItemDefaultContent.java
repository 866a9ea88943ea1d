/*
 * Restart lambda that re-runs AssembleFilterGoodsList from the captured view model and modifier.
 * It derives its flags from the value captured at construction, not from the one passed to invoke.
 */
package app.review2;

import androidx.compose.ui.Modifier;

import app.coupon.state2.AssembleFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Lambda: Function2<Composer, Int, Unit>
// Composable lambda: renders AssembleFilterGoodsList
// Captures: item, modifier, changed ($dirty)

public final class CarouselItemDefaultContent implements Function2 {
    public final AssembleFilterViewModel item;
    public final Modifier modifier;
    public final int changed;

    public CarouselItemDefaultContent(AssembleFilterViewModel item, Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // The invoke parameter named changed hides the field, so the field is read through this.
        // OR-ing with 1 turns 4 into 5 and leaves an odd value such as 3 unchanged.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FilterGoodsListLayoutKt.AssembleFilterGoodsList(item, modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
