/*
 * Looks up the notification channel used for live broadcasts.
 */
package live.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class BroadcastNotificationChannels {
    public static NotificationChannel findBroadcastChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("RALNENIA_LIVE_BROADCAST");
    }
}
