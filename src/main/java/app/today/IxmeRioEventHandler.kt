/*
 * Shows the preview for the event's campaign key over the host activity.
 */
package app.today

import com.meltatec.feature.ably.viewmodel.viewmodel.CloseType as TodayMetaEvent

internal fun TodayFragment.handleIxmeRio(event: TodayMetaEvent.ShowIxmeRioCampaign) {
    ixmeRioUseCase.showPreview(requireActivity(), event.campaignKey)
}
