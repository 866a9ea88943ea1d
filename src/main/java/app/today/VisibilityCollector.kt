/*
 * While the fragment is resumed, passes the values of the visibility flow derived from the lazy
 * list state to the signal view model's visibility setter.
 */
package app.today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.deeplink2.visibilityFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.lazy.LazyListState

class VisibilityCollector(
    private val stateHolder: LazyListState,
    private val fragment: TodayFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = visibilityFlow(stateHolder).flowWithLifecycle(
            lifecycle = fragment.lifecycle,
            minActiveState = Lifecycle.State.RESUMED,
        )
        // Launched in the given scope, so invoke returns at once and the updates stop when that
        // scope is cancelled.
        flow.onEach(fragment.signalViewModel.value::setVisibility).launchIn(scope)
    }
}
