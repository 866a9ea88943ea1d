package install

import session.AppSessionProvider

/**
 * Runs once, in the install session only: marks the install as done, so later runs are not
 * install sessions. The application calls it during start-up, after the deferred deep link was
 * requested.
 */
class InitOnceOnlyForInstallUserUseCase(
    private val appSessionProvider: AppSessionProvider,
) {
    suspend operator fun invoke() {
        if (appSessionProvider.loadToken()) {
            appSessionProvider.markInstalled()
        }
    }
}
