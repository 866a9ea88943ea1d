/*
 * Fetches the playback notification channel by the id PlaybackChannelFactory uses; the platform
 * returns null when no channel with that id exists.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class PlaybackChannelLookup {

    public static NotificationChannel getPlaybackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("twg_video_playback");
    }
}
