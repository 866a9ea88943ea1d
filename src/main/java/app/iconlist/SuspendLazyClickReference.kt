/*
 * Lets a plain click callback be used where a suspend function is expected.
 */
package app.iconlist

private class SuspendLazyClickReference(
    private val receiver: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() = receiver()
}
