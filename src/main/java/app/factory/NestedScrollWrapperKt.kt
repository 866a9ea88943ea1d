package app.factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.lazy.LazyListState

/**
 * Defaults to null, so readers outside a provider get no wrapper.
 */
val LocalNestedScrollWrapper: ProvidableCompositionLocal<NestedScrollWrapper?> = staticCompositionLocalOf { null }

@Composable
fun rememberNestedScrollWrapper(listState: LazyListState): NestedScrollWrapper {
    val interopConnection = rememberNestedScrollInteropConnection()
    // Reuse the remembered wrapper; a listState passed in later compositions is ignored, so the
    // first one stays bound.
    return remember { NestedScrollWrapper(interopConnection, listState) }
}
