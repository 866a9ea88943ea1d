/*
 * Function2 that, when invoked, calls DiscountComposables.DiscountSection with the captured
 * discount flows, the captured modifier and the Composer it receives, then returns Unit.
 */
package app.goodsdetail.ui;

import goodsdetail.discount.DiscountFlows;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StatusBadgeComposer implements Function2 {
    public final DiscountFlows discountFlows;
    public final Modifier modifier;
    /**
     * These are the changed flags captured at construction. invoke sets bit 0 on them before
     * calling updateChangedFlags, so a stored 6 is passed as 7 and a stored 1 stays 1.
     */
    public final int changed;

    public StatusBadgeComposer(DiscountFlows discountFlows, Modifier modifier, int i) {
        this.discountFlows = discountFlows;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DiscountComposables.DiscountSection(this.discountFlows, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
