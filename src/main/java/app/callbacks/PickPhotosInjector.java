/*
 * Component contract PickPhotosContextListener uses to inject a PickPhotosActivity.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.PickPhotosActivity;

public interface PickPhotosInjector {
    void injectPickPhotos(PickPhotosActivity pickPhotosActivity);
}
