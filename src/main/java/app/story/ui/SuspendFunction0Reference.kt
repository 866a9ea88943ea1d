@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.story.ui

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Wraps a plain `() -> Unit` so it can be passed where a suspend function is expected. */
class SuspendFunction0Reference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {
    /**
     * A suspend no-argument function takes one hidden continuation argument, which is ignored
     * here. The receiver must be a Function0.
     */
    override fun invoke(p1: Any?): Any? {
        (receiver as Function0<*>).invoke()
        // Returning Unit means the call completes at once and never suspends.
        return Unit
    }
}
