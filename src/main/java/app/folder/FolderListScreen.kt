/*
 * Lays out the folder list. Folders are paired into rows and passed, with the click callbacks, to
 * PagingColumnContent2, which fills a refreshable LazyListScaffold. A scroll-to-top control is
 * drawn over the list, and a coroutine reports ScrollStateCollector's Boolean through isOnTop.
 */
package app.folder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel2.AnalyticsTracker
import app.insets.PagerContent
import app.lazylist.LazyListScaffold
import app.paging.PagingState
import app.ui2.scrollToTopButton
import folder.ui.FolderItem

@Composable
fun FolderListScreen(
    isExpandedType: Boolean,
    folders: List<FolderItem>,
    listStateDelegator: AnalyticsTracker<*>,
    scrollState: LazyListState,
    onClickCreateFolder: () -> Unit,
    onClickEditFolderOrder: () -> Unit,
    onClickSignUp: () -> Unit,
    onRefresh: () -> Unit,
    isOnTop: suspend (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Recomputed only when the layout mode or the folder list changes.
    val horizontalPagerContent = remember(isExpandedType, folders) {
        val items = if (isExpandedType) {
            folders
        } else {
            // In the compact layout a null slot goes first, so every folder moves one position
            // later in the pairs.
            listOf(null) + folders
        }
        // An odd count leaves a single item in the last chunk. For example, three folders give
        // [a,b],[c] when expanded and [null,a],[b,c] when compact.
        items.chunked(2)
    }
    // True only while the tracker's latest event equals PagingState.InitialLoadingState.
    // derivedStateOf recomposes readers only when this Boolean flips.
    val isRefreshVisible by listStateDelegator.getEvents().collectAsStateWithLifecycle().let { state ->
        remember {
            derivedStateOf {
                state.value == PagingState.InitialLoadingState
            }
        }
    }
    val lazyColumnContent = remember(
        isExpandedType,
        horizontalPagerContent,
        onClickSignUp,
        onClickEditFolderOrder,
        onClickCreateFolder
    ) {
        PagingColumnContent2(
            isExpandedType = isExpandedType,
            folders = horizontalPagerContent,
            onClickSignUp = onClickSignUp,
            onClickEditFolderOrder = onClickEditFolderOrder,
            onClickCreateFolder = onClickCreateFolder
        )
    }

    // Drawn after the list in the same Box, so the scroll-to-top control sits on top of it at the
    // bottom centre.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyListScaffold(
            analyticsBinder = listStateDelegator,
            modifier = Modifier.fillMaxSize(),
            scrollState = scrollState,
            contentPadding = PaddingValues(bottom = 50.dp),
            isRefreshable = true,
            isRefreshVisible = isRefreshVisible,
            onRefresh = onRefresh,
            content = lazyColumnContent
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            content = {
                PagerContent(
                    listState = scrollState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    duration = 0,
                    content = { onClick -> scrollToTopButton(onClick = onClick) }
                )
            }
        )
    }

    // Keyed on Unit, so it starts once and keeps the isOnTop and scrollState given then.
    LaunchedEffect(Unit) {
        ScrollStateCollector(
            onTopChanged = isOnTop,
            scrollState = scrollState
        ).collect()
    }
}
