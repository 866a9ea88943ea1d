/*
 * Passes onStop a new StopTimerAction tied to the controller. The stream stops only if onStop runs
 * that action.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.live.ui.StreamController;

public final class StopRecordingAction implements Function0 {
    public final Function1 onStop;
    public final StreamController uiState;

    public StopRecordingAction(Function1 onStop, StreamController uiState) {
        this.onStop = onStop;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // A new StopTimerAction is built on every invoke, all sharing the same controller.
        StopTimerAction stopTimerAction = new StopTimerAction(this.uiState);
        this.onStop.invoke(stopTimerAction);
        return Unit.INSTANCE;
    }
}
