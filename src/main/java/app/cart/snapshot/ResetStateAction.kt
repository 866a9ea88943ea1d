/*
 * Adapts the manager into a no-argument callback that runs cleanupAndResetState.
 */
package app.cart.snapshot

internal class ResetStateAction(private val manager: CartSelectionSnapshotManager) : Function0<Unit> {
    override fun invoke() {
        manager.cleanupAndResetState()
    }
}
