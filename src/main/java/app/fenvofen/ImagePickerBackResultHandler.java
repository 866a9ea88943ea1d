/*
 * Turns an image-picker activity result into a call on the JS callback reference. An OK result
 * passes the URI from the "image" extra, or null, with no message. Any other result passes null
 * URIs with the "did_tap_back_button" message.
 */
package app.fenvofen;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback that forwards the picked image URI, or reports that the user went back.
 */
public final class ImagePickerBackResultHandler implements ActivityResultCallback {
  public final FileChooserClient.JsCallbackReference callback;

  public ImagePickerBackResultHandler(final FileChooserClient.JsCallbackReference callback) {
    this.callback = callback;
  }

  @Override
  public void onActivityResult(final Object resultArg) {
    ActivityResult result = (ActivityResult) resultArg;
    FileChooserClient.JsCallbackReference callback = this.callback;
    // -1 is Activity.RESULT_OK. A null result or any other code, such as a cancel, goes to the
    // back-button branch.
    if (result != null && result.getResultCode() == -1) {
      Intent intent = result.getData();
      Uri imageUri;
      if (intent != null) {
        Object extra = intent.getParcelableExtra("image");
        imageUri = (Uri) extra;
      } else {
        imageUri = null;
      }

      Uri uri;
      if (imageUri != null) {
        uri = imageUri;
      } else {
        uri = null;
      }

      Uri[] uris;
      if (uri != null) {
        uris = new Uri[]{uri};
      } else {
        uris = null;
      }

      // An OK result with no intent or no extra still takes this path, so the callback gets null
      // URIs and a null message rather than the back-button message.
      callback.invoke(uris, (String) null);
    } else {
      callback.invoke(null, "did_tap_back_button");
    }
  }
}
