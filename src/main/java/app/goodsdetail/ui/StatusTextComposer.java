/*
 * Function2 that, when invoked with a Composer and an Integer, calls
 * DiscountComposables.DiscountSection with the captured discount flows and modifier and that
 * composer, then returns Unit.
 */
package app.goodsdetail.ui;

import goodsdetail.discount.DiscountFlows;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StatusTextComposer implements Function2 {
    public final DiscountFlows discountFlows;
    public final Modifier modifier;
    public final int changed;

    public StatusTextComposer(DiscountFlows discountFlows, Modifier modifier, int i) {
        this.discountFlows = discountFlows;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags are ORed with 1 first. For example, a stored 4 reaches
        // updateChangedFlags as 5, and an odd value is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DiscountComposables.DiscountSection(this.discountFlows, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
