/*
 * Injects a HiltEditPhotoActivity when its context becomes available, casting the activity's
 * component to EditPhotoInjector and passing the activity on as an EditPhotoActivity.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditPhotoContextListener implements OnContextAvailableListener {

    public final HiltEditPhotoActivity activity;

    public EditPhotoContextListener(HiltEditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context activityResultOwner) {
        HiltEditPhotoActivity hiltEditPhotoActivity = this.activity;
        if (hiltEditPhotoActivity.injected) {
            return;
        }
        // Setting the flag first keeps injection to at most one run per activity, even if this
        // fires again or injectEditPhoto throws.
        hiltEditPhotoActivity.injected = true;
        EditPhotoInjector editPhotoInjector = (EditPhotoInjector) hiltEditPhotoActivity.component();
        editPhotoInjector.injectEditPhoto((EditPhotoActivity) hiltEditPhotoActivity);
    }
}
