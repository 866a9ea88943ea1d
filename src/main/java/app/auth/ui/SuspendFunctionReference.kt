/*
 * Adapts a plain no-argument lambda, passed as receiver, into a suspend function. Invoking it
 * calls that lambda directly without suspending, and any other receiver type throws
 * ClassCastException.
 */
package app.auth.ui

internal class SuspendFunctionReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke() {
        (this.receiver as () -> Unit)
            .invoke()
    }
}
