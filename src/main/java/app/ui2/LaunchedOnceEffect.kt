package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs [block] once when it enters the composition; recompositions do not restart it, and leaving
 * the composition cancels it.
 */
@Composable
fun LaunchedOnceEffect(block: suspend () -> Unit) {
    LaunchedEffect(Unit) { block() }
}
