/*
 * Reruns BrandingAdsComposables.renderCard with a stored ad card, click callback and modifier when
 * given a Composer, returning Unit.
 */
package banner;

import com.meltatec.feature.ably.domain.entity.market.MarketBrandingAds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarketCardLambda implements Function2 {
    public MarketCardLambda(MarketBrandingAds.Card card, Function0 onClick, Modifier modifier, int flags) {
        this.card = card;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The callback is passed as stored, not invoked here. The mask is the constant
        // updateChangedFlags(1), placed after the Composer.
        BrandingAdsComposables.renderCard(this.card, this.onClick, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final MarketBrandingAds.Card card;
    public final Function0 onClick;
    public final Modifier modifier;
}
