/*
 * Builds a low-importance notification channel for media playback without registering it, using
 * the id that PlaybackChannelLookup reads back.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class PlaybackChannelFactory {

    public static NotificationChannel createPlaybackChannel() {
        return new NotificationChannel("twg_video_playback", "Media playback", NotificationManager.IMPORTANCE_LOW);
    }
}
