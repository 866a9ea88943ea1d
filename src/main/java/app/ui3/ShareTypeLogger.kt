package app.ui3

import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
import analytics.AnalyticsEvent
/**
 * Logs the share modal view with the logging of the current share params, if there are any.
 */
internal class ShareTypeLogger(private val sheet: ShareSheetFragment) {
    suspend operator fun invoke() {
        val viewModel = sheet.shareViewModel.value
        // Nothing is logged while the share params are still null.
        viewModel.dataToShare.params.value?.let {
            // Only the DEFAULT type is logged; any other type logs nothing.
            when (it.data.type) {
                ShareParams.Type.DEFAULT -> viewModel.screenContext.tracker.trackEventObject(
                    eventName = AnalyticsEvent.VIEW_SHARE_MODAL,
                    params = it.logging,
                )
            }
        }
    }
}
