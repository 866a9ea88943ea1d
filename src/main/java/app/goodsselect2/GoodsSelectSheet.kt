package app.goodsselect2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui2.ContentBlock
import compose.content.SearchGoodsPanel
import story.editor.StoryGoodsViewModel

/**
 * The story editor's goods sheet (GoodsSelectScreen.kt holds it in compiled form): the search panel
 * over [actions]' goods search, 80% of the height it may take. A goods' add button hands its sno to
 * [onConfirm]; the close button calls [onDismiss]. Nothing shows as added here, and no goods is
 * taken back.
 */
@Composable
fun GoodsSelectScreen(
    actions: StoryGoodsViewModel,
    onConfirm: (Long) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
) {
    val searchState = actions.state.collectAsState()
    val goodsState = actions.itemsState.collectAsState()
    val getGoods = remember(goodsState) { { goodsState.value } }
    ContentBlock(modifier = (modifier ?: Modifier).fillMaxHeight(0.8f), visible = true) {
        SearchGoodsPanel(
            state = searchState.value,
            getSearchGoods = getGoods,
            searchListStateDelegator = actions,
            onClose = onDismiss,
            onToggleSearchBar = remember(actions) { ToggleSearchBarRef(actions) },
            onSelectFilter = remember(actions) { SelectFilterRef(actions) },
            onUpdateQuery = remember(actions) { UpdateQueryRef(actions) },
            onSearch = remember(actions) { actions::reset },
            onAddGoods = onConfirm,
            onRemoveGoods = {},
            isGoodsRegistered = { false },
            modifier = Modifier.weight(1f),
        )
    }
}
