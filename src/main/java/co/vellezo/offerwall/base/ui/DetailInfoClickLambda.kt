/*
 * Handles a toolbar tap on the portrait video detail screen. It opens a bottom-sheet dialog with
 * the ad's detail notice. It pauses the player while the dialog is up and resumes it when the
 * dialog is dismissed.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import co.vellezo.offerwall.base.presenter.detailinfo.AOAdDetailInfo
import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.model.entity.AOAdDetail

internal class DetailInfoClickLambda(
    private val activity: PortraitVideoDetailActivity,
    private val detail: AOAdDetail,
) : (View) -> Unit {
    override fun invoke(toolbarDetailInfo: View) {
        // Ignores taps after the activity is destroyed, so no dialog is shown and the player is
        // not touched.
        if (activity.lifecycle.currentState === Lifecycle.State.DESTROYED) return
        // Six fields of the detail are copied into a parcelable, because dialog arguments must go
        // through a Bundle.
        val detailInfo = AOAdDetailInfo(
            detail.title, detail.subtitle, detail.eventNotice,
            detail.noticeDetail, detail.eventNoticeImage, detail.eventNoticeDarkImage,
        )
        AODetailInfoDialogFragment()
            .apply {
                // The dismiss callback restarts playback, which pairs with the pause below.
                onDismissCallback = PlayerStopLambda(this@DetailInfoClickLambda.activity)
                arguments = Bundle().apply {
                    putParcelable("detailInfo", detailInfo)
                }
            }
            .show(
                activity.supportFragmentManager,
                "DetailInfoBottomSheet"
            )
        // Pausing happens after show is requested, so a tap always leaves the player paused until
        // the dialog is dismissed.
        activity.playerView.pausePlayback()
    }
}
