package app.fenvofen;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback that forwards the picked image URI, or {@code null} when the pick was
 * not successful.
 */
public final class SingleImagePickerResultHandler implements ActivityResultCallback {
  public final FileChooserClient.VideoPickCallback callback;

  public SingleImagePickerResultHandler(final FileChooserClient.VideoPickCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onActivityResult(final Object resultArg) {
    ActivityResult result = (ActivityResult) resultArg;
    FileChooserClient.VideoPickCallback callback = this.callback;
    Uri[] uris = null;
    // The intent is read only when result.getResultCode() is -1. Even then, a missing intent or missing data
    // yields null, so every failure path gives the callback null.
    if (result != null && result.getResultCode() == -1) {
      Intent intent = result.getData();
      if (intent != null) {
        Uri data = intent.getData();
        if (data != null) {
          uris = new Uri[]{data};
        }
      }

      callback.invoke(uris);
    } else {
      callback.invoke(null);
    }
  }
}
