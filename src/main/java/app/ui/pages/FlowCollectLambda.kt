/*
 * Observes the combined value of left and right through StateFactory, maps each emission to offset
 * minus twice that value, and writes the result into sink.
 */
package app.ui.pages

import androidx.compose.runtime.IntState
import uistate.StateFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

// 收集 flow，把换算后的值写入 sink
internal class FlowCollectLambda(
    private val left: IntState,
    private val right: IntState,
    private val offset: Int,
    private val sink: IntState
) {
    suspend operator fun invoke() {
        val flow = StateFactory.observe(
            CombinedStateReader(left, right)
        )

        // For example, offset 10 and a value of 3 writes 4.
        flow.map { current ->
            offset - (current * 2)
        }.collectLatest { current ->
            sink.setValue(current)
        }
    }
}
