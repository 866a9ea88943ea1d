/*
 * Adapts a bound function reference into a no-argument function that calls onBannerClick on its
 * receiver.
 */
package app.component.screen

import kotlin.jvm.internal.FunctionReferenceImpl
import viewmodel.ComponentScreenController

/**
 * Reference to [ComponentScreenController.onBannerClick].
 */
class RefreshViewModelReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

    /**
     * The receiver must be a ComponentScreenController, otherwise the cast throws; the result is
     * always Unit.
     */
    override fun invoke(): Any? {
        (receiver as ComponentScreenController).onBannerClick()
        return Unit
    }
}
