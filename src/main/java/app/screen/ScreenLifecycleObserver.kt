/*
 * While the owner is resumed, passes each visibility value into the model and runs every
 * registered model callback on each refresh request.
 */
package app.screen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ScreenLifecycleObserver(
    private val visibilityFlow: StateFlow<Boolean>,
    private val model: ScreenModel
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // The block is cancelled when the owner drops below resumed and restarts on resume;
            // the StateFlow then replays its current value.
            owner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                visibilityFlow.collectLatest { visibility ->
                    model.emitVisibility(visibility)
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                model.refreshRequests.collectLatest {
                    // Callbacks run in the order they were registered, because the map is a
                    // LinkedHashMap.
                    model.callbacks.values.forEach { value ->
                        value()
                    }
                }
            }
        }
    }
}
