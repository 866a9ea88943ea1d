@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coupon.ui2

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Lets a plain `() -> Unit` be passed where a suspending function is expected.
 */
class SuspendRefAdapterAlt(
    arity: Int,
    owner: Any?,
    klass: Class<*>,
    name: String,
    desc: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, klass, name, desc, flags), Function1<Any?, Any?>, SuspendFunction {

    /**
     * The receiver must be a Function0, or this cast throws ClassCastException. The call runs
     * synchronously and never suspends.
     */
    override fun invoke(p1: Any?): Any? {
        // Get the function reference from the receiver
        val function = receiver as Function0<*>

        // Call the wrapped function; its result is not used
        function()
        // Always Unit, whatever the wrapped function returned.
        return Unit
    }
}
