/*
 * Context-available listener that ReplyActivityBase registers in its constructor. It casts the
 * component to ReplyActivityListener and the owner to CalvaNoStoryReplyActivity before calling
 * onReplyRequested.
 */
package app.camera.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity;

public final class ReplyLifecycleCallback implements OnContextAvailableListener {
    public final ReplyActivityBase owner;

    public ReplyLifecycleCallback(ReplyActivityBase owner) {
        this.owner = owner;
    }

    // Hands the activity to its component once, the first time the context is ready.
    @Override
    public final void onContextAvailable(Context context) {
        ReplyActivityBase base = this.owner;
        if (!base.injected) {
            // The flag is set before the call, so a nested callback during onReplyRequested sees
            // true and does nothing.
            base.injected = true;
            ((ReplyActivityListener) base.generatedComponent()).onReplyRequested((CalvaNoStoryReplyActivity) base);
        }
    }
}
