/*
 * Builds an AccountModel whose only constructor argument is the screen context from the owning
 * screen component; create takes no parameters.
 */
package app.di;

import app.verification.AccountModel;

public final class EmptyComponentFactory implements AccountModel.LicenseAgreementModelFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public EmptyComponentFactory(ScreenComponentImpl.SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }

    @Override
    public AccountModel create() {
        return new AccountModel(this.provider.owner.screenContextProvider.get());
    }
}
