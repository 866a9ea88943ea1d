/*
 * Function2 that, when invoked with a Composer and an Integer, calls
 * GoodsDetailComponentsKt.couponComponent with the captured CouponContract and modifier, that
 * composer and flags from updateChangedFlags(1), then returns Unit.
 */
package app.goodsdetail.ui;

import goodsdetail.discount.DiscountSection;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionContentComposer implements Function2 {
    public final DiscountSection.CouponContract couponContract;
    public final Modifier modifier;

    public OptionContentComposer(DiscountSection.CouponContract couponContract, Modifier modifier, int i) {
        this.couponContract = couponContract;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Integer second throws ClassCastException, and a
        // null second argument throws NullPointerException from getClass.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailComponentsKt.couponComponent(this.couponContract, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
