package app.live.ui

/**
 * Lets a plain retry callback be passed where a suspend function is required; invoking it simply
 * calls the callback.
 */
class SuspendRetryAdapter(private val callback: () -> Unit) : suspend () -> Unit {
    override suspend operator fun invoke() {
        callback()
    }
}
