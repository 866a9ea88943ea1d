/*
 * Builds a high-importance notification channel; the first string is its ID and the second its
 * user-visible name.
 */
package app.dialog.actions;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
   public static final NotificationChannel createLiveBroadcastChannel() {
      // Changing the ID creates a separate channel.
      return new NotificationChannel("RALNENIA_LIVE_BROADCAST", "무물 라이브 방송", NotificationManager.IMPORTANCE_HIGH);
   }
}
