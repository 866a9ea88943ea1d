package app.filter.state2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.assembly.FilterRequest
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.util.entity.logging.plus
import screen.ScreenContext

/**
 * The radio row's state: its id, the screen context, and the popup offset the row sets after a
 * click. create takes just the id.
 */
class ScreenItemState(
    val id: Long,
    val screenContext: ScreenContext,
) {

    val popUpMenuOffset = mutableStateOf<Dp>(0.dp)

    /**
     * A radio item click: logs CLICK_FILTER, asks the screen for the radio's query set to the
     * item's value (a RADIO request for this id), logs APPLY_FILTER. [listState] is not scrolled: the
     * compiled RadioFilterClickHandler's scroll rule needs a chip width that no caller passes.
     */
    suspend fun onClickRadioButton(item: RadioFilterItem, listState: LazyListState, radio: FilterRadio) {
        val params = item.logging?.analytics.plus(mapOf(AnalyticsParam.SELECTED_ITEM.toPair(item.text)))
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_FILTER, params = params, ablyOnlyLog = item.logging?.ablyOnlyLog,
        )
        screenContext.dispatchAim(
            FilterRequest(
                type = FilterRequest.ComponentActionRequestType.RADIO,
                value = mapOf(radio.queryName to item.queryValue),
                index = id,
            ),
        )
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.APPLY_FILTER, params = params, ablyOnlyLog = item.logging?.ablyOnlyLog,
        )
    }

    interface ScreenItemStateFactory {

        fun create(id: Long): ScreenItemState
    }
}
