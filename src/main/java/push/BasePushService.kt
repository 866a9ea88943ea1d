/*
 * Base messaging service that turns data messages into a system notification. Subclasses decide
 * through handledBySdk which messages an SDK consumes. Other messages must pass checks for empty
 * data and uninstall tracking. Their fields are then filled from the injected notification config
 * where missing, packed into a view intent limited to this app, and posted.
 */
package push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.flow2.ContextHolder
import javax.inject.Inject
import logging.ErrorLogger
import app.notification.NotificationChannelManager
import androidx.core.content.ContextCompat

/**
 * FirebaseMessagingService 공통 베이스 클래스.
 */
abstract class BasePushService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationHelper: NotificationChannelManager

    @Inject
    lateinit var logger: ContextHolder

    abstract fun handledBySdk(message: RemoteMessage): Boolean

    override fun onCreate() {
        ErrorLogger.debug("Create InstanceIDService")
        super.onCreate()
    }

    /**
     * data 메시지로 알림을 띄운다.
     * 딥링크는 message.data 내의 "l" 키값으로 받는다.
     */
    final override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // SDK-handled messages: skip data extraction and notification building
        if (handledBySdk(message)) return

        val data = message.data.takeIf { it.isNotEmpty() } ?: return
        // Each key is logged before the check, and the loop returns on the first match, so keys
        // after the tracking key are never logged.
        for (key in data.keys) {
            ErrorLogger.debug("$key ${data[key]}")
            // Uninstall tracking messages show no notification
            if (key == "af-uninstall-tracking") {
                return
            }
        }
        // A notification is built only when push_body or title is present; data holding only
        // push_title is dropped.
        if (data.containsKey("push_body") || data.containsKey("title")) {
            with(data) {
                // Title comes from push_title, then title, then the config's app name. Body comes
                // from push_body, else the final title. For example, data holding only push_body
                // shows the app name as the title.
                var title = get("push_title") ?: get("title")
                val helper = notificationHelper
                var body = get("push_body")
                val id = get("id")
                var deepLink = get("l")
                val notificationNo = get("noti_sno")
                val config = helper.notificationConfig
                if (title == null) {
                    title = config.appName
                }
                // An empty l value also falls back to the home URL, unlike title and body, which
                // fall back only on null.
                if (deepLink.isNullOrEmpty()) {
                    deepLink = config.homeUrl
                }
                val manager = helper.notificationManager
                if (body == null) {
                    body = title
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(deepLink)
                val context = helper.context
                intent.setPackage(context.packageName)
                intent.putExtra("isNotification", true)
                intent.putExtra("NotificationKey", id)
                intent.putExtra("noti_sno", notificationNo)
                // Request code 0 with FLAG_UPDATE_CURRENT lets each new message replace the extras
                // of the previous pending intent, and FLAG_ONE_SHOT lets it fire only once.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(context, "DEFAULT")
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setColor(ContextCompat.getColor(context, config.colorRes))
                    .setSmallIcon(config.iconRes)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(title)
                            .bigText(body)
                    )
                    .setContentIntent(pendingIntent)
                // The fixed id 0 makes each new push replace the notification already shown
                // instead of stacking.
                manager.notify(0, builder.build())
            }
        }
    }
}
