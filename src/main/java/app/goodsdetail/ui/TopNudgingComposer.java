/*
 * Function2 that, when invoked, calls DiscountComposables.PriceToggleButton with the captured
 * price, time, nudging data, checked state and modifier in constructor order, plus the Composer it
 * receives and flags from updateChangedFlags(1).
 */
package app.goodsdetail.ui;

import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopNudgingComposer implements Function2 {
    public final int price;
    public final long time;
    public final GoodsDetailDiscount.TopNudging nudging;
    public final boolean checked;
    public final Modifier modifier;

    public TopNudgingComposer(int i, long j, GoodsDetailDiscount.TopNudging topNudging, boolean z, Modifier modifier, int i2) {
        this.price = i;
        this.time = j;
        this.nudging = topNudging;
        this.checked = z;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException, and a null second argument throws
        // NullPointerException from getClass on the next line.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DiscountComposables.PriceToggleButton(this.price, this.time, this.nudging, this.checked, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
