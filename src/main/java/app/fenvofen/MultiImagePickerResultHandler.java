package app.fenvofen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

/**
 * Activity result callback that forwards the picked image URIs, an empty array when none were
 * returned, or {@code null} when the pick was not successful.
 */
public final class MultiImagePickerResultHandler implements ActivityResultCallback {
  public final Function1 callback;

  public MultiImagePickerResultHandler(final Function1 callback) {
    this.callback = callback;
  }

  @Override
  public void onActivityResult(final Object resultArg) {
    ActivityResult result = (ActivityResult) resultArg;
    Function1 callback = this.callback;
    Uri[] uris = null;
    if (result != null && result.getResultCode() == Activity.RESULT_OK) {
      Intent intent = result.getData();
      Object images;
      if (intent != null) {
        // The elements must be Uri instances, or toArray throws ArrayStoreException.
        Collection list = intent.getParcelableArrayListExtra("images");
        if (list != null) {
          images = list.toArray(new Uri[0]);
        } else {
          images = null;
        }
      } else {
        images = null;
      }

      // When result.getResultCode() is -1 but no images list came back, the callback gets an empty array. Any
      // other result gives null, so callers can tell the two cases apart.
      if (images != null) {
        uris = (Uri[]) images;
      } else {
        uris = new Uri[0];
      }

      callback.invoke(uris);
    } else {
      callback.invoke(null);
    }
  }
}
