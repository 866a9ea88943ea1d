package app.textfield

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class SortingTitleClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend () -> Unit {

    /**
     * The receiver must be a Function0; anything else throws. Its return value is discarded.
     */
    override suspend fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
