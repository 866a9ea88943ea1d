package app.main

import app.repository.ConfigRepository
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * configRepository is public so that UpdateCheckAction can read it through its owner.
 */
class ConfigScreenModel(
    val configRepository: ConfigRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext)
