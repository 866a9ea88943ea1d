/*
 * Sets up the app's notification channel when constructed and reports whether notifications can
 * reach the user. On Android 8.0 and later, init removes the "PUSH" channel group and makes sure a
 * "DEFAULT" channel exists with the expected name. areNotificationsEnabled2 combines the app-wide
 * switch with that channel's importance.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.di.ComponentApplication
import app.effect2.AppDisplayConfig

class NotificationChannelManager(val context: ComponentApplication, val notificationConfig: AppDisplayConfig) {

    /**
     * Resolved on first access; on versions before Android 8.0, init never touches it.
     */
    private val notificationManagerLazy = lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    val notificationManager: NotificationManager
        get() = notificationManagerLazy.value

    fun areNotificationsEnabled2(): Boolean {
        var pushNotificationEnabled =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (pushNotificationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val newChannel: NotificationChannel? = NotificationManagerCompat.from(context).getNotificationChannel("DEFAULT")

            // A missing channel gives null here, so the result stays true; only a channel whose
            // importance is none turns it off.
            if (newChannel?.importance == NotificationManager.IMPORTANCE_NONE) {
                pushNotificationEnabled = false
            }
        }
        return pushNotificationEnabled
    }
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationManager.getNotificationChannelGroup("PUSH") != null) {
                notificationManager.deleteNotificationChannelGroup("PUSH")
            }
            var channel: NotificationChannel? = notificationManager.getNotificationChannel("DEFAULT")
            if (channel != null) {
                // A channel with the expected name is kept as it is, including any importance the
                // user changed; only a differently named one is deleted and recreated with high
                // importance.
                if (channel.name != "Shop 알림") {
                    notificationManager.deleteNotificationChannel("DEFAULT")
                    channel = null
                }
            }
            if (channel == null) {
                channel = NotificationChannel("DEFAULT", "Shop 알림", NotificationManager.IMPORTANCE_HIGH).apply {
                    description = "Shop 알림"
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
