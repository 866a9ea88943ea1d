/*
 * Acts as a composable closure that draws CouponInformationCardLayout for one goods carousel
 * information card. It passes the card, its click callback and a modifier, with flags computed
 * from 1.
 */
package app.ui.carousel;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsCarouselCardContent implements Function2 {
    public final GoodsCarouselInformationCard $product;
    public final Function0 $onClick;
    public final Modifier $modifier;

    public GoodsCarouselCardContent(GoodsCarouselInformationCard product, Function0 onClick, Modifier modifier, int changed) {
        this.$product = product;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument or a non-Integer second one throws ClassCastException, and
        // a null second one throws NullPointerException, before the card is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always built from 1, whatever int the constructor was given.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments follow constructor order: card, callback, modifier, then the composer and
        // flags.
        CouponInformationCardLayoutKt.CouponInformationCardLayout(this.$product, this.$onClick, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
