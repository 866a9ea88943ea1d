/*
 * Exposes the saved "Page" index, which defaults to 0, both as a property and as a StateFlow over
 * the same key.
 */
package app.analytics.userproperty

import androidx.lifecycle.SavedStateHandle
import app.coroutine.savedStateProperty
import screen.ScreenContext
import screen.ScreenViewModel

class PageViewModel(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    val pageState = savedStateHandle.savedStateProperty("Page", 0)

    val pageFlow = savedStateHandle.getStateFlow("Page", 0)

    /**
     * Read once, when the view model is built; a missing key gives false.
     */
    val shouldShowBackButton = savedStateHandle.get<Boolean>("SHOW_BACK_BUTTON") ?: false
}
