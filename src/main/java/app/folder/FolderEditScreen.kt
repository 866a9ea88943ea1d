/*
 * Builds the folder reordering screen as content that takes scaffold padding. A lazy list state is
 * wrapped in a ReorderableLazyListState, and pointer gestures over the whole scaffold go to a drag
 * handler that moves items through it. The rows come from PagingColumnContent3. The gesture
 * handler and the row content share dragRange and the reorder state. Any auto-scroll job is kept
 * in autoScrollJob and launched in the composition's coroutine scope.
 */
package app.folder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.lazylist.LazyListScaffold
import app.channel2.AnalyticsTracker
import app.ui.ReorderableLazyListState
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.Job

/**
 * Every remember below runs inside the returned padding lambda's composition, not when
 * FolderEditScreen itself is called.
 */
@Composable
fun FolderEditScreen(
    onMove: (Int, Int) -> Unit,
    onClose: () -> Unit,
    pagingState: AnalyticsTracker<*>,
    folders: List<Folder>,
    onFolderClick: (Folder) -> Unit,
): @Composable (PaddingValues) -> Unit = {
    val scope = rememberCoroutineScope()
    val autoScrollJob = remember { mutableStateOf<Job?>(null) }
    val dragRange = remember { mutableStateOf(IntRange.EMPTY) }

    // 드래그 대상에서 제외할 아이템
    val ignoreItem = remember {
        { index: Int ->
            index < 2
        }
    }

    val state = rememberLazyListState()
    val dragState = remember {
        // The filter rejects indices 0 and 1, so the first two rows can never be picked up for
        // dragging.
        ReorderableLazyListState(
            state = state,
            filter = ignoreItem,
            onMove = onMove,
        )
    }

    ObserveEvents(
        listState = dragState,
    )

    val pointerInputLambda = remember(dragState, onClose, scope) {
        // The handler is keyed on dragState, onClose and scope, so it is rebuilt when any of them
        // changes.
        DragGestureHandler(dragState, onClose, dragRange, autoScrollJob, scope)
    }

    LazyListScaffold(
        pagingState,
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit, pointerInputLambda),
        scrollState = dragState.listState,
        content = remember(folders, dragState, onFolderClick) {
            // The content is rebuilt when the folder list changes, so row indices always point
            // into the current list.
            PagingColumnContent3(
                folders = folders,
                dragState = dragState,
                onFolderClick = onFolderClick,
                dragRange = dragRange,
            )
        }
    )
}
