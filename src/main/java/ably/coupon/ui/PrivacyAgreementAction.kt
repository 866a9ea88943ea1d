/*
 * When invoked, emits a navigation request for the web screen with its title bar turned off. The
 * page loaded is the privacy-use agreement path, appended to the environment provider's web base
 * URL.
 */
package ably.coupon.ui

import app.navigation.NavigationRequest
import signup.SignUpViewModel

internal class PrivacyAgreementAction(private val receiver: SignUpViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("title_bar" to false, "url" to receiver.environmentVariableProvider.webBaseUrl() + "agreement/privacy-use-agreement")
            )
        )
    }
}
