/*
 * Keeps the owner's isStarted flag true while its lifecycle is at least STARTED. repeatOnLifecycle
 * suspends the block until it is cancelled, and the finally block resets the flag to false on each
 * stop.
 */
package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.awaitCancellation

class StartedStateCollector(private val viewModel: StartedStateOwner) {

    suspend fun collect() {
        viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.stateHolder().isStarted = true
            try {
                awaitCancellation()
            } finally {
                viewModel.stateHolder().isStarted = false
            }
        }
    }
}
