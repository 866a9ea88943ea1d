/*
 * Holds the state of a two-thumb range slider and turns it into a min and max query pair. Thumb
 * positions are integer steps, and raw values are steps times entity.interval, kept in state flows
 * that thumb drags and setRawMin/setRawMax write. applyRange clamps and orders the raw pair, then
 * dispatches it. setVisibility feeds a debounced stream that observeVisibility collects; values
 * emitted before collection starts have no subscriber and are dropped.
 */
package screen.filter

import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilterEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import app.constants4.FilterResult
import screen.ScreenContext
import kotlin.math.max
import kotlin.math.min

class SlideFilter(
    override val entity: ScreenFilterEntity.Slide,
    private val screenContext: ScreenContext,
) : SlideFilterHolder {

    override val minFlow: StateFlow<Int> = MutableStateFlow(entity.min).asStateFlow()
    /**
     * Lower raw bound: interval 1000 and min 2 give 2000.
     */
    override val minValue: Long = entity.interval * entity.min

    /**
     * Keeps the upper step at least one above the lower: min 5 and max 5 give 6.
     */
    override val maxFlow: StateFlow<Int> = MutableStateFlow(max(entity.min + 1, entity.max)).asStateFlow()
    /**
     * Uses entity.max itself, not the raised step value from maxFlow.
     */
    override val maxValue: Long = entity.interval * entity.max

    private val _rawMinFlow: MutableStateFlow<Long?> = MutableStateFlow(entity.rawMinValue)
    override val rawMinFlow: StateFlow<Long?> = _rawMinFlow.asStateFlow()

    private val _rawMaxFlow: MutableStateFlow<Long?> = MutableStateFlow(entity.rawMaxValue)
    override val rawMaxFlow: StateFlow<Long?> = _rawMaxFlow.asStateFlow()

    /**
     * Clamps the preselected steps into [min, max]: with min 0 and max 10, selectedMin -2 and
     * selectedMax 15 become [0, 10].
     */
    override val selectedRange: StateFlow<FloatArray> = MutableStateFlow(
        floatArrayOf(
            min(entity.max, max(entity.selectedMin, entity.min)).toFloat(),
            max(entity.min, min(entity.selectedMax, entity.max)).toFloat(),
        ),
    ).asStateFlow()

    /**
     * No replay or buffer, so only emissions made while observeVisibility is collecting reach it.
     */
    private val visibilityFlow = MutableSharedFlow<Boolean>()

    override var job: Job? = null
        private set

    override fun setRawMin(value: Long?) {
        _rawMinFlow.value = value
    }

    override fun setRawMax(value: Long?) {
        _rawMaxFlow.value = value
    }

    override fun setVisibility(visible: Boolean) {
        screenContext.launch {
            visibilityFlow.emit(visible)
        }
    }

    override fun onThumbMoved(
        from: Float,
        to: Float,
        position: Float,
        dragged: Boolean,
    ) {
        // Moves not caused by dragging leave the raw values untouched.
        if (!dragged) return
        // The moved thumb's position becomes its raw value
        when (position) {
            // If from and to are equal, only the min side is set, because the first matching
            // branch wins.
            from -> {
                // The thumb position is truncated. With interval 1000, from 3.7 gives 3000.
                _rawMinFlow.value = entity.interval * from.toInt()
            }

            to -> {
                _rawMaxFlow.value = entity.interval * to.toInt()
            }
        }
    }

    override fun applyRange() {
        // A cleared raw value falls back to the matching bound.
        val currentMinRaw = _rawMinFlow.value ?: minValue
        val currentMaxRaw = _rawMaxFlow.value ?: maxValue

        // Caps min at maxValue and floors max at minValue, then orders the pair. With bounds 0 and
        // 10000, raw min 12000 and raw max null give 10000 for both.
        val minParam = min(currentMinRaw.coerceAtMost(maxValue), currentMaxRaw.coerceAtLeast(minValue))
        val maxParam = max(currentMinRaw.coerceAtMost(maxValue), currentMaxRaw.coerceAtLeast(minValue))

        // A value equal to its bound becomes null, so a full range drops that query. With bounds 0
        // and 10000, the pair 10000 and 10000 sends only the min query.
        val filterResult = FilterResult(
            filterQueryMap = mapOf(
                entity.minQueryName to minParam.takeIf { minValue < it },
                entity.maxQueryName to maxParam.takeIf { maxValue > it },
            ),
        )

        screenContext.dispatchAim(filterResult)
    }

    override fun observeVisibility() {
        // Cancels any earlier collector, so repeated calls leave one observer.
        job?.cancel(null)

        // Applies the range once the settled value is false
        job = screenContext.launch {
            visibilityFlow
                .debounce(DEBOUNCE_DELAY_MILLIS)
                .collect { visible ->
                    if (!visible) applyRange()
                }
        }
    }

    companion object {
        private const val DEBOUNCE_DELAY_MILLIS = 500L
    }

    interface SlideFilterFactory {
        fun create(entity: ScreenFilterEntity.Slide): SlideFilter
    }
}
