package story.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Runs a plain function as a suspend function; the argument is the continuation.
 */
class SuspendCallAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :

    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The continuation p1 is ignored. The bound function runs to completion and never suspends.
     */
    override fun invoke(p1: Any?): Any {
        (receiver as () -> Unit).invoke()
        // Returning Unit instead of a suspension marker reports the call as already complete.
        return Unit
    }
}
