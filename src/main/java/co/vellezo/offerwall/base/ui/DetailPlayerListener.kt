package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.common.log.AOLogger

/**
 * Player events of a video detail screen, logged with the call-to-action delay of the ad.
 */
internal class DetailPlayerListener(
    private val activity: VideoDetailActivity,
    private val callToActionEnableDelayTime: Int,
) : AOPlayerView.PlayerListener {
    override fun onPrepared(durationMs: Int) {
        AOLogger.i("video prepared: ${durationMs}ms, cta delay ${callToActionEnableDelayTime}s")
    }

    override fun onCompleted() {
        AOLogger.i("video completed")
    }

    override fun onError(what: Int, extra: Int) {
        AOLogger.e("video error what=$what extra=$extra")
    }
}
