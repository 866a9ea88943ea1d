/*
 * Suspending reference whose invoke runs the receiver as a no-argument function; a receiver of any
 * other type fails the cast.
 */
package app.callbacks

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class SuspendActionRef3(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend () -> Any?
 {
    override suspend fun invoke(): Any? = run {
        (receiver as Function0<Unit>).invoke()
    }
}
