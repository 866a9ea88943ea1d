/*
 * Callback that first sets a boolean Compose state to false, then runs the wrapped action, and
 * returns Unit.
 */
package app.folder.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ConfirmAction implements Function0 {
    public final MutableState state;
    public final Function0 action;

    public ConfirmAction(Function0 action, MutableState mutableState) {
        this.action = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Clearing first means the state is already false when the action runs, even if the action
        // then throws.
        this.state.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
