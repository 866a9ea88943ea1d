/*
 * Wraps a plain no-arg action as a suspend function that calls it.
 */
package story.ui

internal class DelegatingSuspendLambda(
    private val action: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}
