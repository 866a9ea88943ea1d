package broadcast

import android.app.NotificationManager
import android.content.Context
import android.app.NotificationChannel
import live.ui.BroadcastNotificationChannels

/** The system's notification manager, read lazily by the broadcaster (CalvaNoBroadcastActivity). */
class NotificationManagerProvider(private val context: Context) : () -> NotificationManager {
    override fun invoke(): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/** The live broadcast's reminder channel, or null before it is created. */
fun NotificationManager.findBroadcastChannel(): NotificationChannel? =
    BroadcastNotificationChannels.findBroadcastChannel(this)
