/*
 * Wraps a UserFlowViewModel as a no-argument callable: each call logs the
 * continue-with-current-account click and then emits a ResultEvent carrying an empty map.
 */
package app.account.ui

import analytics.AnalyticsEvent as ClickEvent
import app.navigation.ResultEvent
import app.signup2.UserFlowViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class RegisterMobileClickRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        // The cast throws ClassCastException if the bound receiver is not a UserFlowViewModel.
        val viewModel = this.receiver as UserFlowViewModel
        viewModel.screenContext.tracker.track(ClickEvent.CLICK_CONTINUE_CURRENT_ACCOUNT)
        viewModel.emit(ResultEvent(emptyMap()))
    }
}
