/*
 * Moves the broadcast step to LIVE_CONFIRM and then runs the onConfirm callback.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetConfirmStateAction implements Function0<Unit> {
    public final Function0 onConfirm;
    public final MutableState stateHolder;

    public SetConfirmStateAction(Function0 onConfirm, MutableState stateHolder) {
        this.onConfirm = onConfirm;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Unit invoke() {
        // The step is set before the callback, so onConfirm already sees LIVE_CONFIRM.
        this.stateHolder.setValue(BroadcastStep.LIVE_CONFIRM);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
