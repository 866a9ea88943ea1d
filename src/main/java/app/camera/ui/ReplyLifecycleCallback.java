package app.camera.ui;

import callback.ContextReadyListener;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;
import host.ActivityResultOwner;

/**
 * Runs when the context becomes available and injects the reply activity through its component.
 */
public final class ReplyLifecycleCallback implements ContextReadyListener {
    public final ReplyActivityBase owner;

    public ReplyLifecycleCallback(ReplyActivityBase owner) {
        this.owner = owner;
    }

    // Hands the activity to its component once, the first time the context is ready.
    @Override
    public final void onContextReady(ActivityResultOwner context) {
        ReplyActivityBase base = this.owner;
        if (!base.injected) {
            // The flag is set before the hand-off, so a repeat or re-entrant callback is skipped.
            base.injected = true;
            ((ReplyActivityListener) base.generatedComponent()).onReplyRequested((CalvaNoStoryReplyActivity) base);
        }
    }
}
