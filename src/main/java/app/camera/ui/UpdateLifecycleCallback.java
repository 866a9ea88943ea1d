/*
 * Listener that UpdateActivityBase adds in its constructor. On the first available context it
 * casts the component to UpdateActivityListener and calls onUpdateRequested with the owner cast to
 * CalvaNoStoryUpdateActivity.
 */
package app.camera.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUpdateActivity;

public final class UpdateLifecycleCallback implements OnContextAvailableListener {
    public final UpdateActivityBase owner;

    public UpdateLifecycleCallback(UpdateActivityBase owner) {
        this.owner = owner;
    }

    // Hands the activity to its component once, the first time the context is ready.
    @Override
    public final void onContextAvailable(Context context) {
        UpdateActivityBase base = this.owner;
        if (!base.injected) {
            // injected is already true before the casts run, so a ClassCastException here still
            // blocks any later attempt.
            base.injected = true;
            ((UpdateActivityListener) base.generatedComponent()).onUpdateRequested((CalvaNoStoryUpdateActivity) base);
        }
    }
}
