/*
 * Launches a CalvaNoRefreshJob for the sheet state. If the controller has a streamer, it also
 * marks the start as pending, reports true to onToggle and sets the active flag. It is the same
 * sequence as StartBroadcastAction, except the pending value and the toggle argument here are
 * true.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.live.ui.StreamController;
import androidx.compose.material.ModalBottomSheetState;

public final class ConfirmStartAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final StreamController uiState;
    public final ModalBottomSheetState repository;
    public final Function1 onToggle;
    public final MutableState pendingFlag;
    public final MutableState activeFlag;

    public ConfirmStartAction(CoroutineScope scope, StreamController uiState, ModalBottomSheetState repository, Function1 onToggle, MutableState pendingFlag, MutableState activeFlag) {
        this.scope = scope;
        this.uiState = uiState;
        this.repository = repository;
        this.onToggle = onToggle;
        this.pendingFlag = pendingFlag;
        this.activeFlag = activeFlag;
    }

    @Override
    public final Unit invoke() {
        CalvaNoRefreshJob calvaNoRefreshJob = new CalvaNoRefreshJob(this.repository);
        // With the DEFAULT start the job is scheduled at once, and invoke goes on without waiting
        // for it.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, calvaNoRefreshJob);
        // The refresh job runs even without a streamer. Only the three flag updates depend on the
        // streamer.
        if (this.uiState.getStreamer() != null) {
            this.pendingFlag.setValue(true);
            // The order is fixed: pendingFlag, then onToggle(true), then activeFlag, so onToggle
            // sees pending already set.
            this.onToggle.invoke(true);
            this.activeFlag.setValue(true);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
