/*
 * Stops recording state held by the camera binder. It closes the recorder's resource handle if one
 * exists, drops the reference and sets the recording flag to false.
 */
package app.camera.ui;

import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.recording.RecordingState;
import resource.ResourceHandle;

public final class ResetStateAndCloseCallback implements Function0 {
    public final StoryCameraBinder stateHolder;

    public ResetStateAndCloseCallback(StoryCameraBinder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecordingState videoRecorder = this.stateHolder.videoRecorder;
        ResourceHandle handle = videoRecorder.handle;
        // A null handle skips close, but the steps below still run.
        if (handle != null) {
            handle.close();
        }
        // Cleared after closing, so a second call finds nothing to close and only writes false
        // again.
        videoRecorder.handle = null;
        videoRecorder.recording.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
