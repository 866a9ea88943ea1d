/*
 * Feeds a lazy list's scroll direction into the screen model's visibility. observe() collects only
 * while the owner's lifecycle is at least RESUMED, forwards each value to setVisibility, and runs
 * in the given scope. Each call starts another collection.
 */
package app.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.deeplink2.ScrollDirectionFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VisibilityObserver(
    private val scope: CoroutineScope,
    private val owner: ScreenHost,
    private val flowSource: androidx.compose.foundation.lazy.LazyListState,
) {
    fun observe() {
        ScrollDirectionFlows.observeScrollDirection(flowSource)
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(owner.screenModel::setVisibility)
            .launchIn(scope)
    }
}
