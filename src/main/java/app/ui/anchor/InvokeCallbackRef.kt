package app.ui.anchor

/**
 * A class that adapts a lambda function into a suspend function.
 *
 * @property receiver The lambda function to be invoked. It is a callback that takes no arguments and returns no value.
 */
class InvokeCallbackRef(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing suspends here; the caller resumes as soon as receiver returns.
        receiver()
    }
}
