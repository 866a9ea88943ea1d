package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Runs an action, then writes a new object into the state.
 */
public final class StateResetter implements Function0 {

    public final Function0 action;

    public final MutableState state;

    public StateResetter(Function0 action, MutableState mutableState) {
        this.action = action;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The action runs first, so if it throws, the state is left unchanged.
        this.action.invoke();
        // A fresh object never equals the previous value, so observers are always notified
        Object obj = new Object();
        this.state.setValue(obj);
        return Unit.INSTANCE;
    }
}
