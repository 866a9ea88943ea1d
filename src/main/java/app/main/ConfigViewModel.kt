/*
 * Screen view model that exposes a config repository publicly and adds no logic of its own.
 */
package app.main

import app.repository.ConfigRepository
import screen.ScreenViewModel
import screen.ScreenContext

class ConfigViewModel(
    val configRepository: ConfigRepository,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext)
