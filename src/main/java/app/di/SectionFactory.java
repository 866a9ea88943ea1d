/*
 * Creates a SecondStepViewModel from an auth context, a long value and two address callbacks. It
 * adds a scope object, a verification repository and the screen context.
 */
package app.di;

import app.auth.SecondStepViewModel;
import app.signup2.SelectAddressCallback;
import app.signup2.SelectAddressTimeoutHandler;
import auth.AuthContext;
public final class SectionFactory implements SecondStepViewModel.Factory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public SectionFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public SecondStepViewModel create(AuthContext authContext, long j, SelectAddressCallback selectAddressCallback, SelectAddressTimeoutHandler selectAddressTimeoutHandler) {
        ScreenComponentImpl.SwitchingProvider switchingProvider = this.provider;
        // All three injected values come from owner, the screen-level graph, and follow the four
        // caller arguments in the constructor.
        return new SecondStepViewModel(authContext, j, selectAddressCallback, selectAddressTimeoutHandler, switchingProvider.owner.scopeProvider.get(), switchingProvider.owner.verificationRepositoryProvider.get(), switchingProvider.owner.screenContextProvider.get());
    }
}
