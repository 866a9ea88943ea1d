/*
 * When the controller has a streamer, writes the fixed isEnabled value to checkedState, passes it
 * to onToggle and marks the change as pending.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import app.live.ui.StreamController;

public final class SetFlagAction implements Function0 {
    public final StreamController uiState;

    /**
     * Fixed when the object is built. Each invoke applies the same value.
     */
    public final boolean isEnabled;

    public final Function1 onToggle;

    public final MutableState checkedState;

    public final MutableState pendingFlag;

    public SetFlagAction(StreamController uiState, boolean isEnabled, Function1 onToggle, MutableState checkedState, MutableState pendingFlag) {
        this.uiState = uiState;
        this.isEnabled = isEnabled;
        this.onToggle = onToggle;
        this.checkedState = checkedState;
        this.pendingFlag = pendingFlag;
    }

    @Override
    public final Object invoke() {
        // Without a streamer, none of the three updates happen.
        if (this.uiState.getStreamer() != null) {
            boolean enabled = this.isEnabled;
            Boolean value = Boolean.valueOf(enabled);
            this.checkedState.setValue(value);
            this.onToggle.invoke(Boolean.valueOf(enabled));
            // pendingFlag becomes true whatever isEnabled is. For example, isEnabled false gives
            // checked false, onToggle(false) and pending true.
            this.pendingFlag.setValue(true);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
