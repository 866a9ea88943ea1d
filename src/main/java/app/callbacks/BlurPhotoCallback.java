/*
 * Declares a single callback that is handed a BlurPhotoActivity instance.
 */
package app.callbacks;

import com.meltatec.feature.photo.ui.BlurPhotoActivity;

public interface BlurPhotoCallback {
  void bindBlurPhoto(BlurPhotoActivity blurPhotoActivity);
}
