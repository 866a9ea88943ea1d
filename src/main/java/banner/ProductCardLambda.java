/*
 * Reruns HeadlineComponent.renderHeadline with a stored header and banner type, and no modifier,
 * when invoked with a Composer, returning Unit.
 */
package banner;

import app.headertoggle.TitleTooltipHeader;
import app.assembly.BannerType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardLambda implements Function2 {
    public ProductCardLambda(TitleTooltipHeader product, BannerType couponState, int flags) {
        this.product = product;
        this.couponState = couponState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        // The mask is computed before the Composer cast. For example, flags 4 give
        // updateChangedFlags(5).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Composer typedComposer = (Composer) composer;
        HeadlineComponent.renderHeadline(this.product, this.couponState, typedComposer, changed);
        return Unit.INSTANCE;
    }

    public final TitleTooltipHeader product;
    public final BannerType couponState;
    public final int flags;
}
