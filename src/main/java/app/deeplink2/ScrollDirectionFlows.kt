package app.deeplink2

import androidx.compose.runtime.snapshotFlow
import ixmerio.ui.StateCheckLambda
import kotlinx.coroutines.flow.Flow
import ui.n0_2

/**
 * Observes the state through a snapshot flow.
 */
fun n0_2.observeScrollDirection(): Flow<Boolean> {
    // Emits when the value read by StateCheckLambda changes.
    return snapshotFlow(
        StateCheckLambda(this, 1)
    )
}
