package theme

import androidx.compose.runtime.Composable
import app.ui2.AppProviders
import app.ui2.ThemeProvider
import app.functions.f_2
import app.functions.g_2

interface AppTheme {

    companion object AppThemeHolder : AppTheme {
        var darkMode: g_2<Boolean> = f_2.b
        /**
         * Must be set before semanticColor or typography is read, or they throw.
         */
        var current: ThemeProvider? = null

        val semanticColor
            @Composable
            @JvmName("getSemanticColor")
            get() = current?.getSemanticColor() ?: error("AcmeTheme is not initialized")

        val typography get() = current?.colors ?: error("AcmeTheme is not initialized")

        @Composable
        fun Content(content: @Composable () -> Unit) {
            // Without a provider the content renders unwrapped, and theme reads inside it fail.
            if (current == null) {
                content()
            } else {
                AppProviders(content)
            }
        }
    }
}
