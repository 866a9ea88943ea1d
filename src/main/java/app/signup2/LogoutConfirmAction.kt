/*
 * Handles the existing-account choice during mobile registration: it tracks the click, asks for
 * logout confirmation and, only on a true answer, signs out and navigates to the my-page deeplink.
 */
package app.signup2

import analytics.AnalyticsEvent
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.EffectBatch
import app.navigation.NavigationRequest
import com.garlatec.android.R

internal class LogoutConfirmAction(
    private val presenter: RegisterMobileViewModel
) {

    suspend operator fun invoke() {
        presenter.screenContext.apply {
            tracker.trackEventObject(
                AnalyticsEvent.CLICK_EXISTED_ACCOUNT,
                params = presenter.accountTypeParams()
            )
            // runEffect suspends until the dialog yields a Boolean; a false answer leaves
            // everything untouched.
            val result = runEffect<DialogEvent.DialogParams, Boolean>(
                effect = DialogEvent.DialogParams(
                    messageRes = R.string.register_mobile_login,
                    positiveTextRes = R.string.logout,
                    negativeTextRes = R.string.cancel
                )
            )
            if (result) {
                tracker.trackEventObject(AnalyticsEvent.CLICK_LOGOUT)
                presenter.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.logout))
                // Sign-out finishes before the loading dialog is dismissed and navigation starts,
                // both sent in one EffectBatch.
                presenter.signOut.execute()
                presenter.emit(
                    EffectBatch(
                        DialogEffect.DismissAction(),
                        NavigationRequest.fromDeeplink("ably://mypage")
                    )
                )
            }
        }
    }
}
