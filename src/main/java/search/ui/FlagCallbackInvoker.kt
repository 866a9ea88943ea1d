package search.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow

suspend fun CollectAndInvoke(owner: ScrollState, onDone: () -> Unit) {
    // onDone runs once for each true value that SnapshotStateKt.k emits, and false values are skipped.
    androidx.compose.runtime.snapshotFlow(ScrollStateCondition(owner, 0)).collect(TrueOnlyCollector(OnTrueEmitter(onDone)))
}
