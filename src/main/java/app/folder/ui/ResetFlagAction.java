/*
 * Callback that only sets a captured boolean Compose state to false and returns Unit; repeated
 * calls leave it false.
 */
package app.folder.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements Function0 {
    public final MutableState state;

    public ResetFlagAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
