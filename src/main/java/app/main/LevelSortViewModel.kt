/*
 * Starts a screen state as an empty list, then fills it with the settings returned by saveSettings
 * sorted by level from highest to lowest, using an empty list when that call returns null.
 */
package app.main

import app.repository.SettingsRepository as ConfigRepository
import com.meltatec.arch.user.repository.UserRepository
import screen.ScreenContext
import screen.ScreenViewModel

class LevelSortViewModel(
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    init {
        userRepository.getCurrentUser()
        screenContext.launchState(emptyList()) {
            configRepository.saveSettings().orEmpty().sortedByDescending { it.level }
        }
    }
}
