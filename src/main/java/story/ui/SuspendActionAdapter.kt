/*
 * Adapts a plain no-arg function into a suspend function that calls it.
 */
package story.ui

internal class SuspendActionAdapter(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver()
    }
}
