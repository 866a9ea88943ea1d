package app.main

import app.repository.ConfigRepository
import screen.BaseViewModel
import screen.ScreenContext

/**
 * Exposes configRepository publicly and adds nothing beyond the base screen context.
 */
class ConfigViewModel(
    val configRepository: ConfigRepository,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext)
