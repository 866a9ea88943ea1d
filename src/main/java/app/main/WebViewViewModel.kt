/*
 * Gives the web view screen its title and id from saved state, both nullable, plus a signed-in
 * flag.
 */
package app.main

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext
import screen.ScreenViewModel
import user.UserSession

class WebViewViewModel(handle: SavedStateHandle, userRepository: UserSession, screenContext: ScreenContext) : ScreenViewModel(screenContext) {

    val webviewTitle = handle.get<String>("main_webview_title")
    val webviewId = handle.get<String>("main_webview_id")

    /**
     * Reads false until the session emits; upstream is collected only while subscribed.
     */
    val isNotAnonymous = userRepository.stateFlow
        .map { !it.isAnonymous }
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)
}
