package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

val semanticColorLocal: EventApi = EventApi

/**
 * Yields the nearest provided LocalSemanticColors; it only reads composition state.
 */
val semanticColor: SemanticColor
    @Composable
    @ReadOnlyComposable
    get() = LocalSemanticColors.current
