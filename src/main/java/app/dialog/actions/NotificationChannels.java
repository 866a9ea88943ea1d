package app.dialog.actions;

import android.app.NotificationChannel;

public final class NotificationChannels {
   public static final NotificationChannel createLiveBroadcastChannel() {
      // Importance 4 is IMPORTANCE_HIGH. Changing the ID creates a separate channel.
      return new NotificationChannel("RALNENIA_LIVE_BROADCAST", "무물 라이브 방송", 4);
   }
}
