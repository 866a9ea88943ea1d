/*
 * When the controller has a streamer, moves the broadcast step to MODE_SELECT and launches a
 * StreamPollingCoroutine. It returns without waiting for the coroutine.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.live.ui.StreamController;
import usecase.RefreshUseCase;

public final class ModeSelectAction implements Function0 {
    public final StreamController uiState;
    public final CoroutineScope scope;
    public final MutableState stateHolder;
    public final RefreshUseCase repository;

    public ModeSelectAction(StreamController uiState, CoroutineScope scope, MutableState stateHolder, RefreshUseCase repository) {
        this.uiState = uiState;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Without a streamer the step stays the same and nothing is launched.
        if (this.uiState.streamer != null) {
            // The step is set synchronously before the launch, which only schedules the coroutine.
            // The new step is therefore in place before polling begins.
            this.stateHolder.setValue(BroadcastStep.MODE_SELECT);
            StreamPollingCoroutine streamPollingCoroutine = new StreamPollingCoroutine(this.repository, null);
            // Mask 3 leaves the context and start at Kotlin's defaults. Each call builds a new
            // coroutine.
            kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, streamPollingCoroutine, 3, null);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
