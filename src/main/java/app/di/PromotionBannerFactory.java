/*
 * Creates a PromotionBannerPresenter from a promotion banner, its logging data and a long value,
 * adding the app-wide preference object and the screen context.
 */
package app.di;

import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner;
import com.meltatec.util.entity.logging.Logging;

import offerwall.keys.PromotionBannerPresenter;

public final class PromotionBannerFactory implements PromotionBannerPresenter.PromotionBannerPresenterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public PromotionBannerFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public PromotionBannerPresenter create(PromotionBanner promotionBanner, Logging logging, long j) {
        ScreenComponentImpl.SwitchingProvider provider = this.provider;
        // The caller arguments keep their order ahead of the two injected values: the preference
        // object, then the screen context.
        return new PromotionBannerPresenter(promotionBanner, logging, j, provider.appComponent.preferenceProvider.get(), provider.owner.screenContextProvider.get());
    }
}
