/*
 * Presents a no-argument function, held as the reference's receiver, as a one-argument suspend
 * function. invoke runs the receiver once and returns Unit without suspending.
 */
package app.review2

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ImageClickFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>,
    SuspendFunction {
    override fun invoke(p0: Any?): Any {
        // Any argument that is not a Continuation makes this cast throw a ClassCastException.
        val it = p0 as Continuation<*>
        (this.receiver as Function0<*>).invoke()
        return Unit
    }
}
