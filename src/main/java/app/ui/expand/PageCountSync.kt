package app.ui.expand

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.h

internal suspend fun PageCountSync(pageCount: () -> Int, pageState: LazyListState) {
    // Re-reads pageCount whenever the state it reads changes. Values go through h(), negatives are
    // dropped, and the rest reach pageState.
    snapshotFlow(pageCount).h().collect(NonNegativeFilter(IntCollector(pageState)))
}
