package app.emptydescription

import app.coroutine.launchWithHandler
import app.coupon.state2.EmptyStateContract
import app.ui.option.CheckoutLoader
import app.ui.option.ErrorMessageHandler
import app.ui.option.TelneRaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference; [kind] selects which referenced function is invoked. */
class ActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Any? {
    override fun invoke() {
        // Kind 0 expects an EmptyStateContract receiver; any other kind expects a
        // TelneRaViewModel. A receiver of the wrong type throws ClassCastException.
        when (kind) {
            0 -> (receiver as EmptyStateContract).onClickButton()
            else -> {
                val handler = receiver as TelneRaViewModel
                // Runs in the view model's own scope, with failures passed to ErrorMessageHandler.
                launchWithHandler(
                    scope = handler.coroutineScope,
                    handler = ErrorMessageHandler(handler, 0),
                    block = CheckoutLoader(handler, null),
                )
            }
        }
    }
}
