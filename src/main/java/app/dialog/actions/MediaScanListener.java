/*
 * Completes a capture request once the media scanner finishes, reporting the URI stored at
 * construction.
 */
package app.dialog.actions;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.navigation.CameraCaptureEvent;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public final CameraCaptureEvent.CaptureRequest callback;
   public final Uri uri;

   public MediaScanListener(CameraCaptureEvent.CaptureRequest callback, Uri uri) {
      this.callback = callback;
      this.uri = uri;
   }

   @Override
   public final void onScanCompleted(String path, Uri scannedUri) {
      // The scanner's path and URI arguments are not used; the callback gets the original URI.
      this.callback.onComplete.invoke(this.uri);
   }
}
