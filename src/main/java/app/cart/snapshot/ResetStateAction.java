/*
 * Clears the snapshot held by a CartSelectionSnapshotManager and marks its state as reset whenever
 * this no-argument callback runs, returning Unit.
 */
package app.cart.snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final CartSelectionSnapshotManager manager;

    public ResetStateAction(CartSelectionSnapshotManager cartSelectionSnapshotManager) {
        this.manager = cartSelectionSnapshotManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CartSelectionSnapshotManager manager = this.manager;
        // The snapshot is dropped before the reset flag is raised.
        manager.snapshot = null;
        manager.isStateReset = true;
        return Unit.INSTANCE;
    }
}
