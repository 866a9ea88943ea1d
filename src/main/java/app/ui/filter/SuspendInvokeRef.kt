package app.ui.filter

/** Suspend conversion of a zero-arg callback. */
internal class SuspendInvokeRef(private val receiver: () -> Unit) {
    /**
     * Runs the receiver directly; there is no suspension point.
     */
    suspend operator fun invoke() { receiver() }
}
