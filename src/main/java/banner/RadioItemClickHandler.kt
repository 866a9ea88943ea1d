/*
 * Handles a tap on a sub-radio filter option. It logs a sub-filter click, dispatches a radio
 * filter request that merges the option's value into the current radio values, and then logs an
 * apply-filter event. When the filter body has no sub-radio, none of this happens.
 */
package banner

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.FilterRequest
import app.filter.state2.RadioFilterState2
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.util.entity.logging.plus

internal class RadioItemClickHandler(
    private val radioState: RadioFilterState2,
) : (RadioFilterItem) -> Unit {
    override fun invoke(item: RadioFilterItem) {
        with(radioState) {
            // This early return skips both analytics events and the request dispatch.
            val subRadio = radioState.filterBody.subRadio ?: return

            val analytics = item.logging?.analytics.plus(
                mapOf(AnalyticsParam.SELECTED_ITEM.withValue(item.text)),
            )

            // The option's queryValue is added under the sub-radio's queryName, and orEmpty below
            // turns a null result into an empty map.
            val updatedValues = (
                radioState.radioValues
                    .plus(mapOf(subRadio.queryName to item.queryValue))
                )

            screenContext.retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.CLICK_SUB_FILTER,
                params = analytics,
                ablyOnlyLog = item.logging?.ablyOnlyLog,
            )

            screenContext
                .dispatchAim(
                    FilterRequest(
                        type = FilterRequest.ComponentActionRequestType.RADIO,
                        value = updatedValues.orEmpty(),
                        index = radioState.id,
                    ),
                )

            // The apply event rebuilds the click event's params, adding the selected item text to
            // the option's analytics.
            screenContext.retainedState.trackEventObjectWithDefaults(
                event = AnalyticsEvent.APPLY_FILTER,
                params = item.logging?.analytics.plus(
                    mapOf(AnalyticsParam.SELECTED_ITEM.withValue(item.text)),
                ),
                ablyOnlyLog = item.logging?.ablyOnlyLog,
            )
        }
    }
}
