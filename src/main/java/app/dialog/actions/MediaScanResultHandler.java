package app.dialog.actions;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import activityresult.ActivityResult;
import activityresult.ActivityResultCallback;

import app.navigation.BannerRecomposeScope;

public final class MediaScanResultHandler implements ActivityResultCallback {
   public final Activity activity;
   public final Uri uri;
   public final BannerRecomposeScope.MediaScanRequest callback;

   public MediaScanResultHandler(Activity activity, Uri uri, BannerRecomposeScope.MediaScanRequest callback) {
      this.activity = activity;
      this.uri = uri;
      this.callback = callback;
   }

   @Override
   public final void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      // -1 is Activity.RESULT_OK. Any other code, or a null result, reports null to the callback
      // right away.
      if(result != null && result.resultCode == -1) {
         String[] paths = new String[]{this.uri.toString()};
         MediaScanListener listener = new MediaScanListener(this.callback, this.uri);
         // On success the uri is scanned as an image, and the callback fires later from the scan
         // listener.
         MediaScannerConnection.scanFile(this.activity, paths, new String[]{"image/*"}, listener);
      } else {
         this.callback.onComplete.invoke((Object)null);
      }
   }
}
