/*
 * Calls whichever Function0 the MutableState holds at invoke time, so replacing the state's value
 * changes the action without rebuilding this object.
 */
package app.slider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateInvokeAction implements Function0 {
    public final MutableState state;

    public StateInvokeAction(MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Function0) this.state.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
