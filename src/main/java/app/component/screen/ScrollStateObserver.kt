/*
 * Publishes into scrollState a float that OpaqueThresholdCalculator computes from the screen, list
 * state, context, density and offsets. snapshotFlow runs the calculator again whenever snapshot
 * state it reads changes and emits only new results. Null results are dropped, so scrollState
 * keeps its last value.
 */
package app.component.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull

class ScrollStateObserver(
    private val screenProvider: () -> ComponentScreen,
    private val componentStore: LazyListState,
    private val context: Context,
    private val density: Density,
    private val offsetsState: MutableState<List<Int>>,
    private val scrollState: MutableFloatState
) {
    /**
     * Only launches collection in scope and returns at once; updates stop when scope is cancelled.
     */
    suspend fun observe(scope: CoroutineScope) {
        snapshotFlow(
                OpaqueThresholdCalculator(
                    screenProvider = screenProvider,
                    componentStore = componentStore,
                    context = context,
                    density = density,
                    offsetsState = offsetsState
                )
            ).filterNotNull().onEach { value ->
            scrollState.floatValue = value
        }.launchIn(scope)
    }
}
