/*
 * Holds the SettingsRepository that UpdateCheckAction reads, and passes the screen context on to
 * ScreenViewModel.
 */
package app.main

import app.repository.SettingsRepository
import screen.ScreenContext
import screen.ScreenViewModel

class ConfigScreenModel(
    val configRepository: SettingsRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext)
