/*
 * Suspend wrapper whose invoke casts the bound receiver to () -> Unit and runs it; other receiver
 * types throw.
 */
package app.ui.filter


internal class SuspendCallbackRefThree(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : suspend () -> Unit {
    private val boundReceiver: Any? = receiver
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        (boundReceiver as () -> Unit).invoke()
    }
}
