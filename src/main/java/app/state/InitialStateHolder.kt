package app.state

import androidx.compose.runtime.staticCompositionLocalOf

object InitialStateHolder {
    /**
     * The default provider is built only when read without an enclosing provider.
     */
    val state = staticCompositionLocalOf { DefaultSwitchProvider() }
}
