package coupon2

// Adapts a plain callback to a suspending one.
class SuspendInvoker(
    private val action: () -> Unit,
) : suspend () -> Unit {
    /**
     * Calls the callback directly, with no suspension or context switch.
     */
    override suspend fun invoke() {
        action()
    }
}
