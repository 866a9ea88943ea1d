/*
 * Function1 that takes a DragScope, ignores the scope, and runs the dismiss callback each time it
 * is invoked.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.gestures.DragScope;

public final class ClickDelegateHandler implements Function1 {
    public final ReplayChildState playerController;
    public final Function0 onDismiss;

    public ClickDelegateHandler(ReplayChildState replayChildState, Function0 onDismiss) {
        this.playerController = replayChildState;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DragScope dragScope = (DragScope) obj;
        // This only null-checks the stored ReplayChildState: a null field throws
        // NullPointerException before onDismiss runs.
        this.playerController.getClass();
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
