/*
 * Injects an InjectableActivity once its context is available, casting its component to
 * PickPhotosInjector and the activity to PickPhotosActivity.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class PickPhotosContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public PickPhotosContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context activityResultOwner) {
        InjectableActivity injectableActivity = this.activity;
        if (injectableActivity.injected) {
            return;
        }
        // The flag is set before injectPickPhotos, so repeated notifications or a throwing
        // injection never lead to a second attempt.
        injectableActivity.injected = true;
        PickPhotosInjector pickPhotosInjector = (PickPhotosInjector) injectableActivity.component();
        pickPhotosInjector.injectPickPhotos((PickPhotosActivity) injectableActivity);
    }
}
