/*
 * Sets the settings flag to true only when the provider's token refresh returns true.
 */
package app.auth2

import app.config2.SuspendingAuthProvider
import app.repository.SettingsRepository

class AppSessionConfigUseCase(
    private val appSessionProvider: SuspendingAuthProvider,
    private val configRepository: SettingsRepository
) {
    suspend fun syncConfigOnSession() {
        val isAuthSession = appSessionProvider.refreshToken()
        // A false refresh result returns early and leaves the flag untouched.
        if (!isAuthSession) return

        configRepository.setFlag(true)
    }
}
