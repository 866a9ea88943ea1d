package app.live.ui

/**
 * Wraps a plain callback as a suspend function that runs it directly, without ever suspending.
 */
class SuspendCallbackAdapter(private val callback: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback()
    }
}
