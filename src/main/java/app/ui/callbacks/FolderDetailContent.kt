/*
 * Lays out the folder detail body as a column: a weighted box holding the refreshable goods list
 * with a pager overlay, then the bottom button bar. Caller-supplied states and callbacks are
 * threaded through, and the list content and the bar's selection action are kept by remember until
 * one of their inputs changes.
 */
package app.ui.callbacks

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.delivery2.CategoryFilterViewModel
import app.delivery2.FolderCoverViewModel
import app.delivery2.FolderDescriptorViewModel
import app.delivery2.FolderEditViewModel
import app.delivery2.SortFilterViewModelDelegator
import app.folder2.FolderDetailActions
import app.folderdetail.FolderDetailBottomButton
import commerce.goods.GoodsItemPresenter
import app.insets.PagerContent
import app.lazylist.LazyListScaffold
import app.channel2.AnalyticsTracker
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta

/**
 * Folder detail screen main content area: the goods list, with its overlay
 * aligned to the bottom end, above the folder bottom bar.
 */
@Composable
fun FolderDetailContent(
    modifier: Modifier,
    editorState: FolderEditViewModel,
    selectedGoodsSnoSet: () -> Set<Long>,
    folderMeta: State<FolderMeta?>,
    isEmpty: () -> Boolean,
    actions: FolderDetailActions,
    getChunkedGoodsList: () -> List<List<GoodsItemPresenter>>,
    metaState: FolderCoverViewModel,
    listStateDelegator: () -> AnalyticsTracker<*>,
    isLoading: () -> Boolean,
    lazyListState: LazyListState,
    editing: State<Boolean>,
    title: State<String>,
    context: Context,
    categoryVisible: State<Boolean>,
    categoryState: CategoryFilterViewModel,
    sortState: SortFilterViewModelDelegator,
    toggleState: FolderDescriptorViewModel,
    showsEmptyView: () -> Boolean,
    configuration: Configuration
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Weight 1f gives the box all the height left after the bottom bar is measured, so the bar
        // stays on screen however long the list grows.
        Box(modifier = Modifier.weight(1f)) {
            // isLoading and listStateDelegator are called here during composition, so their
            // current values are taken each time this function recomposes.
            LazyListScaffold(
                analyticsBinder = listStateDelegator(),
                modifier = Modifier.fillMaxSize(),
                scrollState = lazyListState,
                isRefreshable = true,
                isRefreshVisible = isLoading(),
                onRefresh = actions.onRefresh,
                content = remember(
                    editorState, editing, title, metaState, context, folderMeta, categoryVisible,
                    categoryState, sortState, toggleState, showsEmptyView, getChunkedGoodsList,
                    selectedGoodsSnoSet, actions, configuration
                ) {
                    // The remember keys are exactly the fifteen arguments passed here, so the
                    // content is rebuilt when any one of them is a new instance and is reused
                    // otherwise.
                    FolderGoodsListContent(
                        editorState, showsEmptyView, getChunkedGoodsList, configuration, metaState,
                        context, editing, title, folderMeta, categoryVisible, categoryState,
                        sortState, toggleState, selectedGoodsSnoSet, actions
                    )
                }
            )
            // Drawn after the list inside the same Box, so it sits on top of the list; it is
            // aligned to the bottom end and follows the same lazyListState as the list.
            PagerContent(
                lazyListState,
                Modifier.align(Alignment.BottomEnd),
                0,
                FolderDetailComposables.pagerContent
            )
        }
        // The folder meta goes in as a remembered lambda, so the bar reads folderMeta.value only
        // when it calls it rather than this function reading the state; both remembers are keyed
        // on what they capture.
        FolderDetailBottomButton(
            editorState,
            selectedGoodsSnoSet,
            remember(folderMeta) { { folderMeta.value } },
            isEmpty,
            actions.onClickDelete,
            actions.onClickMove,
            remember(getChunkedGoodsList, metaState) { GoodsSelectionAction(getChunkedGoodsList, metaState) },
            Modifier
                .shadow(10.dp)
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
        )
    }
}
