/*
 * Holds a promotion ranking banner and a Modifier. When invoked with a composer, it calls
 * DeliveryNudgeComposablesKt.PromotionRankingNudging with them.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PromotionRankingBannerContent implements Function2 {
    public final GoodsDetail.PromotionRankingBanner banner;
    public final Modifier modifier;

    public PromotionRankingBannerContent(GoodsDetail.PromotionRankingBanner promotionRankingBanner, Modifier modifier, int i) {
        this.banner = promotionRankingBanner;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The constructor's int is not kept, so every call uses the fixed value
        // updateChangedFlags(49), no matter what flags the caller supplied.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        DeliveryNudgeComposablesKt.PromotionRankingNudging(this.banner, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
