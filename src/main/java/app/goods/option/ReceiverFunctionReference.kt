/*
 * Wraps a zero-argument function, stored as the receiver, in a one-argument reference whose invoke
 * ignores its argument, runs the receiver and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.goods.option

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

public class ReceiverFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, SuspendFunction {

    /**
     * Throws ClassCastException if the receiver is not a Function0.
     */
    override operator fun invoke(it: Any?): Any? {
        (this.receiver as Function0<*>).invoke()
        return Unit
    }
}
