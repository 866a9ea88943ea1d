/*
 * Registered by UploadActivityBase's constructor. It opens the upload screen through
 * UploadScreenOpener, which it reaches by casting the generated component.
 */
package app.camera.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity;

public final class UploadLifecycleCallback implements OnContextAvailableListener {
    public final UploadActivityBase owner;

    public UploadLifecycleCallback(UploadActivityBase owner) {
        this.owner = owner;
    }

    // Hands the activity to its component once, the first time the context is ready.
    @Override
    public final void onContextAvailable(Context context) {
        UploadActivityBase base = this.owner;
        if (!base.injected) {
            // Setting the flag first means later context callbacks skip open even if this one
            // throws.
            base.injected = true;
            ((UploadScreenOpener) base.generatedComponent()).open((CalvaNoStoryUploadActivity) base);
        }
    }
}
