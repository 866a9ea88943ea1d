package app.live.ui

/**
 * Adapts a plain callback to a suspend function type by calling it directly on each invoke.
 */
class SuspendRunnableAdapter(private val callback: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback()
    }
}
