/*
 * Component contract used by EditPhotoContextListener to inject an EditPhotoActivity.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.EditPhotoActivity;

public interface EditPhotoInjector {
    void injectEditPhoto(EditPhotoActivity editPhotoActivity);
}
