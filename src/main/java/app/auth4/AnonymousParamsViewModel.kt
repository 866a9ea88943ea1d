/*
 * Reads AnonymousParams from the saved state and, once at construction, a token string and a scale
 * from the settings repository.
 */
package app.auth4

import androidx.lifecycle.SavedStateHandle
import app.repository.SettingsRepository
import screen.ScreenContext
import screen.ScreenViewModel

class AnonymousParamsViewModel(
    handle: SavedStateHandle,
    val configRepository: SettingsRepository,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Null when the handle holds nothing under this key.
     */
    val anonymousParams: AnonymousParams? = handle["ANONYMOUS_PARAM"]
    val configText: String = configRepository.getToken()
    val configScale: Double = configRepository.getScale()
}
