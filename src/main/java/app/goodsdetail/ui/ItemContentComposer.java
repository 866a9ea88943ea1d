/*
 * Function2 that, when invoked with a Composer and an Integer, passes the captured
 * PayBenefitContract and modifier, that composer and flags from updateChangedFlags(1) to the
 * pay-benefit component in GoodsDetailComponentsKt, then returns Unit.
 */
package app.goodsdetail.ui;

import goodsdetail.discount.DiscountSection;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemContentComposer implements Function2 {
    public final DiscountSection.PayBenefitContract ablyPayContract;
    public final Modifier modifier;

    public ItemContentComposer(DiscountSection.PayBenefitContract ablyPayContract, Modifier modifier, int i) {
        this.ablyPayContract = ablyPayContract;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException here or on the next line, and a null
        // second argument throws NullPointerException there.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailComponentsKt.ablyPayComponent(this.ablyPayContract, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
