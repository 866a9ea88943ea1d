package app.state

import androidx.compose.runtime.staticCompositionLocalOf

object InitialStateHolder {
    /**
     * Reads false without an enclosing provider.
     */
    val state = staticCompositionLocalOf { false }
}
