/*
 * Creates an OnboardingPresenter from an onboarding card and its logging data, adding the app-wide
 * preference object and the screen context.
 */
package app.di;

import com.meltatec.feature.ably.domain.entity.onboarding.OnboardingCard;
import com.meltatec.util.entity.logging.Logging;

import app.onboarding2.OnboardingPresenter;

public final class OnboardingCardFactory implements OnboardingPresenter.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public OnboardingCardFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public OnboardingPresenter create(OnboardingCard onboardingCard, Logging logging) {
        ScreenComponentImpl.SwitchingProvider switchingProvider = this.provider;
        // The preference object comes from appComponent, the app-wide graph; the screen context
        // comes from owner.
        return new OnboardingPresenter(onboardingCard, logging, switchingProvider.appComponent.preferenceProvider.get(), switchingProvider.owner.screenContextProvider.get());
    }
}
