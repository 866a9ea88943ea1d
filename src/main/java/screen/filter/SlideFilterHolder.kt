/*
 * Contract for a two-thumb range slider filter, exposing step and raw-value bounds, writable raw
 * min and max flows, the selected range, and callbacks that apply the range directly or after
 * visibility settles.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

interface SlideFilterHolder {
    val entity: ScreenFilterEntity.Slide
    val minFlow: StateFlow<Int>
    val minValue: Long
    val maxFlow: StateFlow<Int>
    val maxValue: Long
    val rawMinFlow: StateFlow<Long?>
    fun setRawMin(value: Long?)
    val rawMaxFlow: StateFlow<Long?>
    fun setRawMax(value: Long?)
    fun applyRange()
    fun setVisibility(visible: Boolean)
    fun observeVisibility()
    fun onThumbMoved(
        from: Float,
        to: Float,
        position: Float,
        dragged: Boolean,
    )

    val selectedRange: StateFlow<FloatArray>
    /**
     * Job of the running visibility observer, if any.
     */
    val job: Job?
}
