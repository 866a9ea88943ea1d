/*
 * Adapts a plain callback into a suspend function that simply calls it.
 */
package app.iconlist

private class SuspendIconClickReference(
    private val receiver: () -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() = receiver()
}
