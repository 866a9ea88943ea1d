/*
 * Function2 that, when invoked, calls GoodsDetailComponentsKt.staticComponent with the captured
 * ResultContract, the captured modifier, the Composer it receives and flags from
 * updateChangedFlags(1), then returns Unit.
 */
package app.goodsdetail.ui;

import goodsdetail.discount.DiscountSection;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NudgeContentComposer implements Function2 {
    public final DiscountSection.ResultContract resultContract;
    public final Modifier modifier;

    public NudgeContentComposer(DiscountSection.ResultContract resultContract, Modifier modifier, int i) {
        this.resultContract = resultContract;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1. Unlike the discount-section composers, no flags
        // captured at construction are folded in.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailComponentsKt.staticComponent(this.resultContract, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
