/*
 * Flips the view model's dropdown flag and logs the header click with the new value.
 */
package app.component.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.ComponentScreenViewModel2
import kotlin.collections.mapOf

/**
 * Toggles the dropdown state and logs the header click.
 */
class DropdownToggleAction(
    val receiver: ComponentScreenViewModel2,
) : () -> Unit {
    override fun invoke() {
        // The flag is computed once, so the stored value and the logged IS_UNROLL parameter agree;
        // for example, isLoading false gives true for both.
        val newLoading = !receiver.isLoading.value
        receiver.loadingState.value = newLoading
        receiver.screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_DROPDOWN_HEADER,
            params = mapOf(AnalyticsParam.IS_UNROLL of newLoading),
        )
    }
}
