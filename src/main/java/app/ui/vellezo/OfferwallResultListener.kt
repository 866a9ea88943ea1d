/*
 * When the launched activity returns, reopens the offerwall if the user is logged in and otherwise
 * finishes the activity. The result's code and data are not read.
 */
package app.ui.vellezo

import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class OfferwallResultListener(
    val activity: VellezoOfferwallActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (activity.userRepository.isLoggedIn()) {
            activity.openOfferwall()
        } else {
            activity.finish()
        }
    }
}
