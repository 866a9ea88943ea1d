/*
 * Click handler for the folder detail delivery toggle. It inverts the view model's current loading
 * value, stores the result in toggleStateHolder and logs the click. It then starts a reset in the
 * screen's coroutine scope and calls onToggleChanged without waiting for that reset.
 */
package app.folderdetail

import kotlinx.coroutines.launch
import app.delivery2.FolderDescriptorViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class OnClickToggleReference(
    private val receiver: FolderDescriptorViewModel,
) : () -> Unit {
    override fun invoke() {
        val toggleOn = !receiver.loading.value
        receiver.toggleStateHolder.value = toggleOn
        receiver.screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE,
            params = mapOf(
                AnalyticsParam.LIST_ID.pairWith(receiver.selectedKey),
                AnalyticsParam.IS_ON.pairWith(toggleOn),
                AnalyticsParam.TOGGLE_TYPE.pairWith(receiver.pagedItems.value?.value),
                AnalyticsParam.FOLDER_TYPE.pairWith(
                    if (receiver.folderSno == 0L) "\uae30\ubcf8\uc11c\ub78d" else "\uc81c\uc791\uc11c\ub78d",
                ),
                AnalyticsParam.FOLDER_SNO.pairWith(receiver.folderSno.toString()),
            ) + receiver.getToggleLogging(),
        )
        receiver.screenContext.launch {
            receiver.onRequestReset(toggleOn)
        }
        receiver.onToggleChanged()
    }
}
