package app.ui

import kotlinx.coroutines.flow.StateFlow

internal interface BridgeWebView {

    /**
     * Implementations expose their enabled flag as an StateFlow<Boolean>.
     */
    val enabled: StateFlow<Boolean>
}
