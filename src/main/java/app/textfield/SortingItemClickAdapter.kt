/*
 * Adapts a plain no-argument function, passed in as the receiver, into a suspend one; the other
 * constructor arguments are not kept.
 */
package app.textfield

import kotlin.jvm.functions.Function0

class SortingItemClickAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : suspend () -> Unit {
    private val boundReceiver: Any? = receiver

    /**
     * If the receiver is not a Function0, this call throws ClassCastException.
     */
    override suspend fun invoke() {
        (boundReceiver as Function0<*>).invoke()
    }
}
