/*
 * Stops the RTMP stream if a streamer exists, then puts the controller back into IDLE.
 */
package live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pedro.library.rtmp.RtmpCamera2;
import app.live.ui.ConnectionStatus;
import app.live.ui.StreamController;

public final class StopTimerAction implements Function0 {
    public final StreamController uiState;

    public StopTimerAction(StreamController uiState) {
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        StreamController streamController = this.uiState;
        RtmpCamera2 bannerStepsCallback = streamController.getStreamer();
        // Without a streamer there is nothing to stop, so only the state is reset.
        if (bannerStepsCallback != null) {
            bannerStepsCallback.stopStream();
        }
        // The controller ends in IDLE on both paths.
        streamController.setState(ConnectionStatus.IDLE);
        return Unit.INSTANCE;
    }
}
