/*
 * Restart lambda that calls AffiliateReferralRewardBanner again with the data, click handler and
 * modifier it captured when built, using the composer passed to each invoke. The constructor
 * stores those three values and invoke forwards them in the same order.
 */
package app.promotion.banner;

import androidx.compose.ui.Modifier;

import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda: renders AffiliateReferralRewardBanner
// Captures: data, onClick, modifier ($dirty)

public final class AffiliateReferralRewardBannerContent implements Function2 {
    public final PromotionAffiliateReferralReward data;
    public final Function1 onClick;
    public final Modifier modifier;

    public AffiliateReferralRewardBannerContent(PromotionAffiliateReferralReward data,
                                                Function1 onClick, Modifier modifier, int unused) {
        this.data = data;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is unboxed and then discarded; $dirty always comes from the fixed
        // value 385 passed through updateChangedFlags, so every re-run hands the banner the same
        // flags whatever the caller passed.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(385);
        AffiliateReferralRewardBannerKt.AffiliateReferralRewardBanner(data, onClick, modifier, $composer, $dirty);
        // Returns Unit to meet the Function2 contract, because the banner call itself produces no
        // result.
        return Unit.INSTANCE;
    }
}
