/*
 * Injects a HiltBlurPhotoActivity once its context becomes available: the activity's component is
 * cast to BlurPhotoCallback and bindBlurPhoto receives the activity as a BlurPhotoActivity, so
 * both casts must hold.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.BlurPhotoActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BlurPhotoContextListener implements OnContextAvailableListener {

    public final HiltBlurPhotoActivity activity;

    public BlurPhotoContextListener(HiltBlurPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context activityResultOwner) {
        HiltBlurPhotoActivity hiltBlurPhotoActivity = this.activity;
        if (hiltBlurPhotoActivity.injected) {
            return;
        }
        // The flag is set before binding, so the binding runs at most once per activity even if
        // this fires again or the binding throws.
        hiltBlurPhotoActivity.injected = true;
        BlurPhotoCallback blurPhotoCallback = (BlurPhotoCallback) hiltBlurPhotoActivity.component();
        blurPhotoCallback.bindBlurPhoto((BlurPhotoActivity) hiltBlurPhotoActivity);
    }
}
