/*
 * Handles the camera activity's result. On success it asks the media scanner to index the captured
 * file, and the capture request is completed later from the scan listener; otherwise the request
 * is completed at once with null.
 */
package app.dialog.actions;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.navigation.CameraCaptureEvent;

public final class MediaScanResultHandler implements ActivityResultCallback<ActivityResult> {
   public final Activity activity;
   public final Uri uri;
   public final CameraCaptureEvent.CaptureRequest callback;

   public MediaScanResultHandler(Activity activity, Uri uri, CameraCaptureEvent.CaptureRequest callback) {
      this.activity = activity;
      this.uri = uri;
      this.callback = callback;
   }

   @Override
   public final void onActivityResult(ActivityResult result) {
      // Any code other than RESULT_OK, or a null result, reports null to the callback
      // right away.
      if(result != null && result.getResultCode() == Activity.RESULT_OK) {
         String[] paths = new String[]{this.uri.toString()};
         // Completion is left to this listener, so onComplete runs after the scan finishes, not in
         // this method.
         MediaScanListener listener = new MediaScanListener(this.callback, this.uri);
         MediaScannerConnection.scanFile(this.activity, paths, new String[]{"image/*"}, listener);
      } else {
         this.callback.onComplete.invoke(null);
      }
   }
}
