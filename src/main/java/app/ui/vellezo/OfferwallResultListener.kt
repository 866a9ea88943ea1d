package app.ui.vellezo

import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import g.a_2
import g.b_2

class OfferwallResultListener(
    val activity: VellezoOfferwallActivity,
) : b_2<a_2> {
    /**
     * Reopens the offerwall only when the user is now logged in; otherwise closes this screen.
     */
    override fun onActivityResult(result: a_2) {
        if (activity.userRepository.isLoggedIn()) {
            activity.openOfferwall()
        } else {
            activity.finish()
        }
    }
}
