/*
 * Adapts a plain callback to a suspend function that runs it once without suspending.
 */
package ixmerio.ui

class SuspendUnitAdapter(
    private val action: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        action()
    }
}
