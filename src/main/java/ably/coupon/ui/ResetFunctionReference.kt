/*
 * Non-suspending twin of the adapted reference beside it: calling it dispatches a UiAction built
 * with null to the bound view model.
 */
package ably.coupon.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        // A receiver of any other type fails this cast with ClassCastException.
        val viewModel: screen.BaseViewModel = receiver as app.constants3.ActionViewModel
        viewModel.dispatch(app.navigation.UiAction(null))
    }
}
