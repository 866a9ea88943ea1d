package app.cart.upsell

import androidx.compose.foundation.lazy.LazyListState
import app.screen.ScreenModel
import kotlinx.coroutines.flow.collectLatest

/** Scrolls the list back to the top whenever [ScreenModel.refreshes] emits. */
internal suspend fun ScrollResetEffect(pager: ScreenModel, listState: LazyListState) {
    // Each emission restarts the jump to the top, replacing one still in progress.
    pager.refreshes.collectLatest {
        listState.scrollToItem(index = 0, scrollOffset = 0)
    }
}
