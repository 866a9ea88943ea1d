/*
 * Reruns BrandingAdsComposables.showAdBadge with the stored modifier and a Composer supplied at
 * call time, returning Unit.
 */
package banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerDividerLambda implements Function2 {
    public BannerDividerLambda(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The mask passed is the fixed value updateChangedFlags(1).
        BrandingAdsComposables.showAdBadge(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
}
