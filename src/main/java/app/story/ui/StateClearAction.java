/*
 * A no-argument callback that sets the held MutableState to null each time it runs.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class StateClearAction implements Function0 {
    public final MutableState valueState;

    public StateClearAction(MutableState valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // After this call, readers of the state see null.
        this.valueState.setValue(null);
        return Unit.INSTANCE;
    }
}
