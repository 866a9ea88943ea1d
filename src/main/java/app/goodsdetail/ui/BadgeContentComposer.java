/*
 * Function2 that, when invoked with a Composer and an Integer, calls
 * GoodsDetailComponentsKt.checkableComponent with the captured point contract, the captured
 * modifier, that composer and flags from updateChangedFlags(1), then returns Unit.
 */
package app.goodsdetail.ui;

import goodsdetail.discount.DiscountSection;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BadgeContentComposer implements Function2 {
    public final DiscountSection.PointContract pointContract;
    public final Modifier modifier;

    public BadgeContentComposer(DiscountSection.PointContract pointContract, Modifier modifier, int i) {
        this.pointContract = pointContract;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer or a second that is not an Integer throws
        // ClassCastException, and a null second argument throws NullPointerException from
        // getClass.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsDetailComponentsKt.checkableComponent(this.pointContract, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
