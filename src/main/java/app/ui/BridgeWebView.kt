package app.ui

import app.functions.s1_2

internal interface BridgeWebView {

    /**
     * Implementations expose their enabled flag as an s1_2<Boolean>.
     */
    val enabled: s1_2<Boolean>
}
