package app.ui3

import com.meltatec.feature.ably.viewmodel.viewmodel.share.ShareParams
import analytics.AnalyticsEvent
/**
 * Logs the share modal view with the logging of the current share params, if there are any.
 */
internal class ShareTypeLogger(private val sheet: ShareSheetFragment) {
    suspend operator fun invoke() {
        val viewModel = sheet.shareViewModel
        // Nothing is logged while the share params are still null.
        viewModel.dataToShare.value?.let {
            // Only the DEFAULT type is logged; any other type logs nothing.
            when (it.data.type) {
                ShareParams.ShareType.FOLDER -> viewModel.screenContext.tracker.trackEventObject(
                    event = AnalyticsEvent.VIEW_SHARE_MODAL,
                    params = it.logging,
                )
            }
        }
    }
}
