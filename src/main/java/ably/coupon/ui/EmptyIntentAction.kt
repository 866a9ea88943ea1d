/*
 * When invoked, emits a ResultEvent carrying null through the sign-up view model.
 */
package ably.coupon.ui

import app.navigation.ResultEvent
import signup.SignUpViewModel

internal class EmptyIntentAction(private val receiver: SignUpViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.emit(ResultEvent(null))
    }
}
