/*
 * A suspend function reference whose invoke casts its bound receiver to a no-argument function and
 * calls it. A receiver of any other type makes the cast throw.
 */
package app.ralnenia.controls

import kotlin.jvm.internal.FunctionReferenceImpl

class SuspendReceiverInvoker(
    arity : Int,
    receiver : kotlin.Any?,
    owner : java.lang.Class<*>,
    name : String,
    signature : String,
    flags : Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Any? {

    override suspend fun invoke() {
        (receiver as Function0<*>).invoke()
    }

}
