/*
 * Acts as a composable closure that draws DownloadableCouponInformationCardLayout for one goods
 * carousel card. The captured boolean goes in first, ahead of the card, callback and modifier, and
 * the flags are computed from 1.
 */
package app.ui.carousel;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsCarouselFlaggedCardContent implements Function2 {
    /**
     * Passed on as the layout's first argument, unchanged.
     */
    public final boolean $flagged;
    public final GoodsCarouselInformationCard $product;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public GoodsCarouselFlaggedCardContent(boolean flagged, GoodsCarouselInformationCard product, Function0 onClick, Modifier modifier, int changed) {
        this.$flagged = flagged;
        this.$product = product;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are constant, built from 1 on every call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order matches the constructor: flag, card, callback, modifier, then the
        // composer and the flags.
        DownloadableCouponInformationCardLayoutKt.DownloadableCouponInformationCardLayout(this.$flagged, this.$product, this.$onClick, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
