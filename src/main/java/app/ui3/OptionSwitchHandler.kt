/*
 * Handles the on/off switch that restricts the option list through the syroLixSwitchOnly flag of a
 * FilterViewModel. Each call first stores the new switch value. For SHAK or TODAY delivery it then
 * logs a click event and chooses between applyFilter and clearFilter based on the view model's
 * option list. Any other delivery type clears the filter. The filter is applied only when the
 * switch is on, shipping info exists and at least one option qualifies.
 */
package app.ui3

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import app.ui.option.FilterViewModel
internal class OptionSwitchHandler(private val receiver: FilterViewModel) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val optionState = receiver.optionState
        val hasShipInfo = receiver.hasShipInfo
        val goodsSno = receiver.goodsSno
        val analytics = receiver.analytics
        val selectedDeliveryType = receiver.selectedDeliveryType
        receiver.syroLixSwitchOnly.value = p1
        if (selectedDeliveryType.value == DeliveryType.SHAK) {
            analytics.tracker.logEvent(
                AnalyticsEvent.CLICK_TODAY_OPTION_ONLY_SWITCH,
                params = mapOf(
                    AnalyticsParam.GOODS_SNO.pairWith(goodsSno.toString()),
                    AnalyticsParam.IS_ACTIVATED.pairWith(p1)
                )
            )

            if (p1 && hasShipInfo) {
                // The last option entry is left out, and entries whose selected component is null
                // are dropped as well. Example: [a shak, b not shak, c] becomes [a, b] and then
                // [b], so applyFilter runs.
                val filteredList = optionState.value.dropLast(1).filter {
                    it.selectedOptionComponent?.isShakDelivery() == false
                }

                if (filteredList.isNotEmpty()) {
                    receiver.applyFilter()
                } else {
                    receiver.clearFilter()
                }
            } else {
                receiver.clearFilter()
            }


        } else if (selectedDeliveryType.value == DeliveryType.TODAY) {
            analytics.tracker.logEvent(
                AnalyticsEvent.CLICK_TODAY_OPTION_ONLY_SWITCH,
                params = mapOf(
                    AnalyticsParam.GOODS_SNO.pairWith(goodsSno.toString()),
                    AnalyticsParam.IS_ACTIVATED.pairWith(p1)
                )
            )


            if (p1 && hasShipInfo) {
                // This follows the SHAK rule, except an entry qualifies when its component is
                // known not to be syroLix.
                val filteredList = optionState.value.dropLast(1).filter {
                    it.selectedOptionComponent?.isSyroLix() == false
                }

                if (filteredList.isNotEmpty()) {
                    receiver.applyFilter()
                } else {
                    receiver.clearFilter()
                }
            } else {
                receiver.clearFilter()
            }
        } else {
            receiver.clearFilter()
        }
    }
}
