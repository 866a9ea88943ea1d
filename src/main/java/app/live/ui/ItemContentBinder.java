package app.live.ui;

import androidx.compose.ui.Modifier;

import app.coupon2.LiveCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays GoodsInfoRow for one captured LiveCoupon and modifier.
 */
public final class ItemContentBinder implements Function2 {
    public final LiveCoupon item;
    public final Modifier modifier;

    public ItemContentBinder(LiveCoupon item, Modifier modifier, int flags) {
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // m2_2.a always gets 1, independent of the constructor's flags.
        LiveSectionComposables.GoodsInfoRow(this.item, this.modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
