package app.fenvofen;

import android.content.Intent;
import android.net.Uri;

/** Helper that extracts a video URI from an {@link Intent}. */
public final class VideoUriExtractor {
  /**
   * Uses the typed overload, available only from API 33. Returns null when the intent has no Uri
   * extra.
   */
  public static Object getVideoUri(Intent intent) {
    return intent.getParcelableExtra("video_uri", Uri.class);
  }
}
