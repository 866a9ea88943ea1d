/*
 * Wraps a plain callback as a suspend function; invoking it calls the callback once.
 */
package app.iconlist

private class SuspendSmallIconClickReference(
    private val receiver: () -> Unit
): suspend () -> Unit{
    override suspend fun invoke() {
        receiver()
    }
}
