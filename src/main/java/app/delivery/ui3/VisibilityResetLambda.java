/*
 * Function0 that, in mode 0, sets the captured MutableState to true and returns Unit.INSTANCE; any
 * other mode returns Unit.INSTANCE without touching the state.
 */
package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class VisibilityResetLambda implements Function0 {
    // Only mode 0 sets the state; other modes do nothing.
    public final int mode;
    public final MutableState visible;

    public VisibilityResetLambda(int mode, MutableState mutableState) {
        this.mode = mode;
        this.visible = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Calling this more than once leaves the value true; nothing here ever sets it
                // back to false.
                this.visible.setValue(true);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
