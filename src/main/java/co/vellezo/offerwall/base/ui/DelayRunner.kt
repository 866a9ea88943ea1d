package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the call to action's wait: the remaining seconds before its text while counting, then the
 * enabled button with its own text at 0.
 */
internal class DelayRunner(private val activity: VideoDetailActivity) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val seconds = value ?: return
        val text = activity.callToActionText ?: return
        if (seconds > 0) {
            activity.ctaButton.text = activity.getString(R.string.ao_detail_video_remain_time_suffix, seconds, text)
        } else {
            activity.ctaEnabled = true
            activity.setCtaStyle(true)
            activity.ctaButton.text = text
        }
    }
}
