package app.ui.anchor

/**
 * A class that adapts a lambda function to a suspend function.
 *
 * @param receiver A lambda function that takes no arguments and returns no value.
 *                 This function will be invoked when the [invoke] method is called.
 */
class InvokeDismissRef(private val receiver: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        // The plain callback runs inline and never suspends, so dismissal is immediate.
        receiver()
    }
}
