/*
 * Gives composables read-only access to the current semantic colors, through both an object
 * property and a top-level property.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.ThemeColors.LocalSemanticColors

/**
 * The glance theme's composition locals, read as `ThemeLocals.current`.
 */
object ThemeLocals {
    val current: SemanticColor
        @Composable
        @ReadOnlyComposable
        get() = LocalSemanticColors.current
}

/**
 * Reads the same local as ThemeLocals.current.
 */
val semanticColor: SemanticColor
    @Composable
    @ReadOnlyComposable
    get() = LocalSemanticColors.current
