/*
 * When invoked, launches submitTerms() in the sign-up view model's screen context and passes
 * errors to handleError.
 */
package ably.coupon.ui

import coroutine.launchWithHandler
import signup.SignUpViewModel

internal class LoadAction(private val receiver: SignUpViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.screenContext.launchWithHandler(
            block = { receiver.submitTerms() },
            onError = { receiver.handleError(it) }
        )
    }
}
