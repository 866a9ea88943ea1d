/*
 * Reruns renderPremiumLayout for a stored video item and modifier. Invoke takes the Composer from
 * its first argument and returns Unit.
 */
package banner;

import app.coupon.state2.BrandingVideoItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerFooterLambda implements Function2 {
    public BannerFooterLambda(BrandingVideoItem footer, Modifier modifier, int flags) {
        this.footer = footer;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // Stored flags 2 give 2 | 1 = 3, which passes through updateChangedFlags and goes last as
        // the changed mask, after the Composer.
        BrandingAdsComposables.renderPremiumLayout(this.footer, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final BrandingVideoItem footer;
    public final int flags;
    public final Modifier modifier;
}
