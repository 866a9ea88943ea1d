/*
 * Builds the rows of a lazy list for a folder of goods, and is passed where a LazyListScope
 * builder lambda is expected. Each call adds, in order, an optional sign-up item, a sticky filter
 * header, the AI-fitting and goods-count rows, and then either the empty state or one row per
 * chunk of goods cards. The filter UI state and the loading flag are read through the given State
 * holders when the rows are built, while the chunks come from the items list. A vote banner is
 * drawn under the chunk whose index matches selectedItem.
 */
package app.flow

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.rememberRetainedHolder
import app.compose.state.trackDisplayDefaults
import app.folder.ui2.FolderFilterComponent
import app.folder.ui2.FolderGoodsSection
import app.folder.ui2.SignUpContent
import app.main.GoodsCardItemState
import app.main.Vote
import compose.param.FolderVoteBanner
import folder.ui.FolderFilterUiState
import folder.ui.FolderFilterViewModel

@OptIn(ExperimentalFoundationApi::class)
class PagingColumnContent(
    private val showSign: Boolean,
    private val items: List<List<GoodsCardItemState>>,
    private val columnCount: Int,
    private val presenter: FolderFilterViewModel,
    private val onAiFittingClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    private val onSignClick: () -> Unit,
    private val stateHolder: State<FolderFilterUiState>,
    private val loadingState: State<Boolean>,
    private val onEmptyPrimary: () -> Unit,
    private val onEmptySecondary: () -> Unit,
    private val onEmptyTertiary: () -> Unit,
    private val itemContent: (Int, String, Long) -> Unit,
    private val selectedItem: Vote?,
    private val onItemSelect: (goodsSno: Long) -> Unit,
    private val onItemLongClick: (goodsSno: Long) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showSign) {
            scope.item(key = "anonymous_sign") {
                SignUpContent(onClickSignUp = onSignClick, modifier = Modifier.fillMaxWidth().padding(16.dp))
            }
        }

        scope.stickyHeader {
            FolderFilterComponent(
                state = presenter,
                modifier = Modifier
            )
        }

        val stateValue = stateHolder.value
        // The AI-fitting and count rows are added only when there are at least two categories;
        // with zero or one category neither appears, whatever the items.
        if (stateValue.categories.size > 1) {
            scope.item(key = "ai_fitting") {
                ClickableItemContent(
                    onAiFittingClick
                )
            }

            // With no items, the count row is still added while fast delivery or arrival guarantee
            // is on.
            if ((items.isNotEmpty() || stateValue.fastDelivery || stateValue.arrivalGuarantee)) {
                scope.item(key = "goods_count_filter") {
                    ActionItemContent(
                        columnCount,
                        stateValue,
                        theme = presenter,
                        onClick = onFilterClick
                    )
                }
            }
        }

        val isLoading = loadingState.value
        // The empty state needs loading to be finished; while loading with no items, the else
        // branch runs with a count of 0 and adds no rows.
        if (!isLoading && items.isEmpty()) {
            scope.item(key = "empty_component") {
                LikeGoodsEmpty(stateHolder.value, onEmptyPrimary, onEmptySecondary, onEmptyTertiary)
            }
        } else {
            // Each key joins the first card's kind with the chunk index, e.g. a chunk at index 3
            // starting with a GoodsItemState gets "goods_3", and an empty chunk there gets
            // "chunk_3". Because the index is part of every key, keys stay unique. A null content
            // type puts all rows in one type.
            scope.items(
                count = items.size,
                key = { index ->
                    val groups = items[index]
                    // The key prefix depends on the kind of the chunk's first entry
                    val sep = when (groups.firstOrNull()) {
                        is GoodsCardItemState.GoodsItemState -> "goods_"
                        is GoodsCardItemState.PrimaryCardItemState -> "primary_"
                        else -> "chunk_"
                    }
                    "$sep$index"
                },
                contentType = { _ -> null },
                itemContent = {
                    val chunk = items[it]
                    FolderGoodsSection(
                        modifier = Modifier,
                        stateList = chunk,
                        onClickGoods = { image, sno -> itemContent.invoke(it, image, sno) }
                    )
                    if (selectedItem != null && selectedItem.index == it) {
                        // The banner sits inside the same lazy item as its chunk, and its click
                        // passes goodsSno to onItemSelect only when goodsSno is not null.
                        FolderVoteBanner(
                            selectedItem.count,
                            selectedItem.image.orEmpty(),
                            onClick = { selectedItem.goodsSno?.let(onItemSelect) },
                            Modifier.trackDisplayDefaults(selectedItem, rememberRetainedHolder()) {
                                // This lambda also forwards goodsSno, here to onItemLongClick,
                                // only when it is present.
                                selectedItem.goodsSno?.let(onItemLongClick)
                            },
                        )
                    }
                }
            )
        }
    }
}
