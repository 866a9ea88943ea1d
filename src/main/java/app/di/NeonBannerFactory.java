/*
 * Creates a NeonBannerPresenter from a neon banner and its logging data, adding the screen context
 * of the owning screen component.
 */
package app.di;

import com.meltatec.feature.ably.domain.entity.promotion.NeonBanner;
import com.meltatec.util.entity.logging.Logging;

import offerwall.keys.NeonBannerPresenter;

public final class NeonBannerFactory implements NeonBannerPresenter.NeonBannerPresenterFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public NeonBannerFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public NeonBannerPresenter create(NeonBanner neonBanner, Logging logging) {
        // The context is read through owner's provider on each call, not stored in this factory.
        return new NeonBannerPresenter(neonBanner, logging, this.provider.owner.screenContextProvider.get());
    }
}
