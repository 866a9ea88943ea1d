/*
 * Stores a GoodsCarouselBanner, a banner click handler, an indicator click handler and a Modifier.
 * Each invoke passes them, with the composer it receives, to GoodsCarouselBannerContent2.show.
 */
package app.flipcard.ui;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsCarouselBannerContent implements Function2 {
    public final GoodsCarouselBanner banner;
    /**
     * Order matters: show receives onBannerClick as its second argument and onIndicatorClick as
     * its third.
     */
    public final Function0 onBannerClick;
    public final Function0 onIndicatorClick;
    public final Modifier modifier;

    public GoodsCarouselBannerContent(GoodsCarouselBanner banner, Function0 onBannerClick, Function0 onIndicatorClick, Modifier modifier, int i) {
        this.banner = banner;
        this.onBannerClick = onBannerClick;
        this.onIndicatorClick = onIndicatorClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The flag word is updateChangedFlags(1), whatever flags the caller had.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GoodsCarouselBannerContent2.show(banner, onBannerClick, onIndicatorClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
