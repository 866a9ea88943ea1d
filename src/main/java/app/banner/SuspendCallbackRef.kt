package app.banner

// Suspend reference that invokes the wrapped plain callback.
internal class SuspendCallbackRef(private val receiver: () -> Unit) {
    /**
     * Lets a plain callback be passed where a suspend block is expected.
     */
    suspend operator fun invoke() = receiver()
}
