package app.deeplink2

import androidx.compose.runtime.snapshotFlow
import ixmerio.ui.StateCheckLambda
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.lazy.LazyListState

/**
 * Observes the state through a snapshot flow.
 */
fun LazyListState.observeScrollDirection(): Flow<Boolean> {
    // Emits when the value read by StateCheckLambda changes.
    return snapshotFlow(
        StateCheckLambda(this, 1)
    )
}
