package app.telnera

import androidx.compose.runtime.Composable

/**
 * Composable content that draws nothing.
 */
internal val EmptyContent: @Composable () -> Unit = {}
