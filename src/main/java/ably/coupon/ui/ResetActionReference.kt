/*
 * Suspending bound function reference whose call dispatches a UiAction built with null to the
 * receiver view model.
 */
package ably.coupon.ui

import kotlin.jvm.internal.AdaptedFunctionReference

internal class ResetActionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), suspend () -> Any? {

    override suspend fun invoke() {
        // Throws ClassCastException if the bound receiver is not an ActionViewModel.
        val viewModel: screen.BaseViewModel = receiver as app.constants3.ActionViewModel
        viewModel.dispatch(app.navigation.UiAction(null))
    }
}
