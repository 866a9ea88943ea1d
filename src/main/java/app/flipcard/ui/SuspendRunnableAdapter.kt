/*
 * A suspend function that casts its bound receiver to Function0 and runs it without suspending,
 * then discards the result.
 */
package app.flipcard.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class SuspendRunnableAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend () -> Any? {
    override suspend fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
