/*
 * Extracts a video frame near timeUs, given in microseconds, scaled to the given width and height.
 */
package cloud.ixmerio.sdk.common.extension;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class MediaMetadataFrameExtensionKt {
    public static Bitmap getScaledFrameBitmap(MediaMetadataRetriever $this$getScaledFrameBitmap, long timeUs, int width, int height) {
        // OPTION_CLOSEST_SYNC takes the nearest sync frame, which may not sit exactly at timeUs.
        return $this$getScaledFrameBitmap.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
    }
}
