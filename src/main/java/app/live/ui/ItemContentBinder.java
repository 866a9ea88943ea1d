/*
 * Keeps one CalvaNoCoupon and a modifier and, for every Composer handed to invoke, renders them
 * again through LiveSectionComposables.GoodsInfoRow.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import app.coupon2.CalvaNoCoupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays GoodsInfoRow for one captured CalvaNoCoupon and modifier.
 */
public final class ItemContentBinder implements Function2 {
    public final CalvaNoCoupon item;
    public final Modifier modifier;

    /**
     * No field keeps flags, so binders built with the same item and modifier but different flags
     * replay the same call.
     */
    public ItemContentBinder(CalvaNoCoupon item, Modifier modifier, int flags) {
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer first and a Number second; otherwise ClassCastException is
        // thrown before GoodsInfoRow runs.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags always gets 1, independent of the constructor's flags.
        LiveSectionComposables.GoodsInfoRow(this.item, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
