/*
 * Reruns renderLiteLayout for a stored video item and modifier when given a Composer. Its shape
 * matches BannerFooterLambda except for the composable it calls.
 */
package banner;

import app.coupon.state2.BrandingVideoItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerSectionLambda implements Function2 {
    public BannerSectionLambda(BrandingVideoItem section, Modifier modifier, int flags) {
        this.section = section;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The first argument is cast without a check, so any type other than Composer throws
        // ClassCastException. The mask is updateChangedFlags(flags | 1).
        BrandingAdsComposables.renderLiteLayout(this.section, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final BrandingVideoItem section;
    public final Modifier modifier;
}
