/*
 * Wraps a function reference bound to a SyroLixViewModel receiver, so that invoking it calls
 * showDeliveryTooltip on that receiver.
 */
package app.delivery.ui3

import kotlin.jvm.internal.FunctionReferenceImpl
import syrolix.SyroLixViewModel

class ThirdPlInfoRefreshFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (receiver as SyroLixViewModel).showDeliveryTooltip()
    }
}
