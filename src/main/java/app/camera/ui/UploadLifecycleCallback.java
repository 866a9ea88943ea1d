package app.camera.ui;

import callback.ContextReadyListener;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;
import host.ActivityResultOwner;

/**
 * Runs when the context becomes available and opens the upload activity through its component.
 */
public final class UploadLifecycleCallback implements ContextReadyListener {
    public final UploadActivityBase owner;

    public UploadLifecycleCallback(UploadActivityBase owner) {
        this.owner = owner;
    }

    // Hands the activity to its component once, the first time the context is ready.
    @Override
    public final void onContextReady(ActivityResultOwner context) {
        UploadActivityBase base = this.owner;
        if (!base.injected) {
            // The flag is set first, so open is called at most once per activity instance.
            base.injected = true;
            ((UploadScreenOpener) base.generatedComponent()).open((CalvaNoStoryUploadActivity) base);
        }
    }
}
