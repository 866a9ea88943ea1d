/*
 * Restart lambda that re-runs PromotionBanners.PromotionBannerContent with the captured
 * PromotionBannerItem, TextStyle and Modifier whenever Compose restarts this scope.
 */
package app.banner;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import offerwall.keys.PromotionBannerItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSectionContent implements Function2 {

    public final TextStyle style;

    public final Modifier init;

    public final PromotionBannerItem state;

    public ItemSectionContent(PromotionBannerItem promotionBannerItem, TextStyle textStyle, Modifier modifier, int changed) {
        this.state = promotionBannerItem;
        this.style = textStyle;
        this.init = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // The flag is the fixed value 385 (256 + 128 + 1), not the 1 most sibling lambdas pass.
        // Its bit 0 is set like theirs, and the constructor's changed value plays no part in it.
        int it = 385;
        PromotionBanners.PromotionBannerContent(
                this.state,
                this.style,
                this.init,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(it)
        );
        return Unit.INSTANCE;
    }
}
