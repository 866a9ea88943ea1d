/*
 * Restart lambda that calls AssembleFilterGoodsList again with the captured view model and
 * modifier. It passes on the flags captured at creation, with bit 0 set.
 */
package app.review2;

import androidx.compose.ui.Modifier;

import app.coupon.state2.AssembleFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda: renders AssembleFilterGoodsList
// Captures: item, modifier, changed ($dirty)

public final class CarouselItemContent implements Function2 {
    public final AssembleFilterViewModel item;
    public final Modifier modifier;
    public final int changed;

    public CarouselItemContent(AssembleFilterViewModel item, Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // this.changed is needed because the invoke parameter named changed hides the field. Bit 0
        // is forced on before updateChangedFlags, so a captured 6 becomes 7.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FilterGoodsListLayoutKt.AssembleFilterGoodsList(item, modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
