package appstate

import kotlinx.coroutines.flow.StateFlow

/**
 * Implemented by the application: whether the app is in the foreground (true) or in the background.
 */
interface AppStateProvider {
    fun appState(): StateFlow<Boolean>
}
