/*
 * Extracts a video URI from an activity result's "video_uri" extra and passes it to the callback
 * as a one-element array. The callback gets null when there is no result, no intent or no URI.
 */
package app.fenvofen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity result callback that forwards a picked video URI to the callback.
 */
public final class VideoPickerResultHandler implements ActivityResultCallback {
  public final FileChooserClient.ReviewWriteCallback callback;

  public VideoPickerResultHandler(final FileChooserClient.ReviewWriteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onActivityResult(final Object resultArg) {
    ActivityResult result = (ActivityResult) resultArg;
    Uri uri = null;
    Intent data;
    if (result != null && (data = result.getData()) != null) {
      Parcelable parcelableData;
      // From API 33 the typed getParcelableExtra overload is used through VideoUriExtractor. Older
      // versions use the untyped call and drop any extra that is not a Uri.
      if (Build.VERSION.SDK_INT >= 33) {
        parcelableData = (Parcelable) VideoUriExtractor.getVideoUri(data);
      } else {
        Parcelable extra = data.getParcelableExtra("video_uri");
        parcelableData = extra instanceof Uri ? (Uri) extra : null;
      }
      uri = (Uri) parcelableData;
    }

    // A found URI becomes a one-element array. Otherwise the callback gets null, never an empty
    // array.
    Uri[] arrayOfUri = uri != null ? new Uri[]{uri} : null;
    this.callback.invoke(arrayOfUri);
  }
}
