/*
 * Holds a global design system and a dark-mode flow in a companion object. The colour and
 * typography getters throw until current is set. Content runs its content without providers while
 * current is null.
 */
package theme

import androidx.compose.runtime.Composable
import app.ui2.AppProviders
import app.theme.DesignSystem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface AppTheme {


    companion object AppThemeHolder : AppTheme {
        /**
         * Empty until assigned, so collectors receive no values.
         */
        var darkMode: Flow<Boolean> = emptyFlow()
        var current: DesignSystem? = null

        val semanticColor
            @Composable
            @JvmName("getSemanticColor")
            get() = current?.getSemanticColor() ?: error("AcmeTheme is not initialized")

        val typography get() = current?.typography ?: error("AcmeTheme is not initialized")

        @Composable
        fun Content(content: @Composable () -> Unit) {
            if (current == null) {
                content()
            } else {
                AppProviders(content)
            }
        }
    }
}
