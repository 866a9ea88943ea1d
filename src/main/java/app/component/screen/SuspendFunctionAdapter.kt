/*
 * Wraps a no-argument callback, held as the receiver, so it can stand where a one-argument suspend
 * function is expected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.component.screen

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that runs a plain callback where a suspend function is expected.
 */
class SuspendFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<Unit>, Any?>,
    SuspendFunction {

    /**
     * The continuation is ignored and Unit is returned at once, so the call never suspends.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        (receiver as Function0<*>).invoke()
        return Unit
    }
}
