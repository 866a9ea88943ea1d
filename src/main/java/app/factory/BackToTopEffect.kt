package app.factory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

/**
 * Closes what [open] shows (a balloon over the list) once the wrapped list scrolls while it is
 * open; runs as long as the calling effect does.
 */
suspend fun NestedScrollWrapper.BackToTopEffect(open: MutableState<Boolean>) {
    snapshotFlow { listState.isScrollInProgress }
        .filter { it && open.value }
        .collect { open.value = false }
}
