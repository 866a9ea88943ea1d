/*
 * Forwards each received code string to the activity's view model through updatePublicCode.
 */
package app.injection

import com.garlatec.android.ui.activity.VerificationActivity

class VerificationCodeListener(
    private val activity: VerificationActivity,
) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.viewModel.updatePublicCode(code)
    }
}
