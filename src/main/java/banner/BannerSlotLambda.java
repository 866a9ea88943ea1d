/*
 * Reruns renderBrandCard with a stored banner card, two callbacks and a modifier when given a
 * Composer, returning Unit.
 */
package banner;

import app.coupon.state2.BannerWithGoodsCardList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerSlotLambda implements Function2 {
    public BannerSlotLambda(BannerWithGoodsCardList.BannerCard slot, Function0 onPrimary, Function0 onSecondary, Modifier modifier, int flags) {
        this.slot = slot;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The mask is the constant updateChangedFlags(9), not one built from stored flags. The
        // Composer is the fifth argument, just before the mask.
        GoodsCardComposablesKt.renderBrandCard(this.slot, this.onPrimary, this.onSecondary, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(9)));
        return Unit.INSTANCE;
    }

    public final BannerWithGoodsCardList.BannerCard slot;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Modifier modifier;
}
