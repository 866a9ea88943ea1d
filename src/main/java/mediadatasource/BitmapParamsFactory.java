/*
 * Returns a new default MediaMetadataRetriever.BitmapParams on each call; that platform class
 * requires API 28.
 */
package mediadatasource;

import android.media.MediaMetadataRetriever;

public final class BitmapParamsFactory {

  public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
    return new MediaMetadataRetriever.BitmapParams();
  }
}
