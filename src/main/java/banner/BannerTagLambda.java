/*
 * Reruns renderBannerWithGoodsCardCarousel for a stored banner-with-goods list and modifier when
 * given a Composer, returning Unit.
 */
package banner;

import app.coupon.state2.BannerWithGoodsCardList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerTagLambda implements Function2 {
    public BannerTagLambda(BannerWithGoodsCardList tag, Modifier modifier, int flags) {
        this.tag = tag;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The mask is updateChangedFlags(flags | 1). Flags 3 already have the low bit set, so they
        // pass as 3.
        GoodsCardComposablesKt.renderBannerWithGoodsCardCarousel(this.tag, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final BannerWithGoodsCardList tag;
    public final Modifier modifier;
}
