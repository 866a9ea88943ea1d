package app.delivery.ui3

/**
 * Wraps a plain function as a suspending one.
 *
 * @param receiver The function to call.
 */
internal class ReceiverInvoker(
    private val receiver: () -> Unit
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Never suspends itself; the call runs on the invoking coroutine.
        receiver()
    }
}
