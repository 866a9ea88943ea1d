/*
 * Opens the ad detail info bottom sheet, giving it the dismiss callback and the info as a
 * parcelable argument.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import co.vellezo.offerwall.base.presenter.detailinfo.AOAdDetailInfo
import androidx.lifecycle.Lifecycle

internal class ShowDetailInfoSheet(
    private val activity: WebBaseActivity
) : (AOAdDetailInfo, () -> Unit) -> Unit {
    override fun invoke(info: AOAdDetailInfo, onDismissed: () -> Unit) {
        // When the activity is finishing or destroyed, no sheet is shown and onDismissed is never
        // called.
        if (!activity.isFinishing && activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {

            val sheet = AODetailInfoDialogFragment().apply {
                this.onDismissCallback = onDismissed
                arguments = Bundle().apply {
                    putParcelable("detailInfo", info)
                }
            }
            sheet.show(activity.supportFragmentManager, "DetailInfoBottomSheet")
        }
    }
}
