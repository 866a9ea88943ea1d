package app.ui.expand

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

internal suspend fun PageCountSync(pageCount: () -> Int, pageState: LazyListState) {
    // Re-reads pageCount whenever the state it reads changes (snapshotFlow emits only changed values);
    // negatives are dropped, and the rest reach pageState.
    snapshotFlow(pageCount).collect(NonNegativeFilter(IntCollector(pageState)))
}
