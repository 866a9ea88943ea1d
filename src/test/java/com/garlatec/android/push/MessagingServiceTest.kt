/*
 * Hands data-only push messages straight to a MessagingService that Robolectric builds, then
 * checks what the shadow NotificationManager holds. Each test gets a fresh service from
 * createService, and the backend is started once for the class beforehand. A shown notification's
 * tap target is read from its shadow PendingIntent's saved intent and resolved through the package
 * manager. The intent therefore has to reach DeepLinkActivity through the manifest, not only by
 * naming a class.
 */
package com.garlatec.android.push

import android.app.Notification
import android.app.NotificationManager
import com.garlatec.android.startBackend
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message from the server, as the manifest's messaging service receives it. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: MessagingService

    /**
     * Runs before each test. The androidx startup initializers are set up through their content
     * provider before the service is built.
     */
    @Before
    fun createService() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        service = Robolectric.buildService(MessagingService::class.java).create().get()
    }

    /**
     * Gives every notification posted so far. The tests call single() on it, so a second post from
     * one message fails them as surely as none.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Builds a message from data pairs alone. With no pairs, the message carries an empty data
     * map.
     */
    private fun message(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage(mapOf(*data))

    @Test
    fun pushIsShownAsNotificationThatOpensItsLink() {
        // By the assertions below, push_title becomes the notification's title, push_body its
        // text, l the tap's data and noti_sno a string extra of the tap.
        service.onMessageReceived(
            message("push_title" to "Spring sale", "push_body" to "Up to 50% off today", "l" to "ably://webview?url=https%3A%2F%2Fm.shop.example%2Fevent", "noti_sno" to "42"),
        )

        val shown = notifications().single()
        assertEquals("Spring sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Up to 50% off today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A tap opens the link in the app's deep-link entry, with the notification's number for the read receipt.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("ably://webview?url=https%3A%2F%2Fm.shop.example%2Fevent", tap.dataString)
        assertEquals("42", tap.getStringExtra("noti_sno"))
        // Resolving, rather than reading the intent's component, checks that the manifest routes
        // this intent to DeepLinkActivity.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
    }

    @Test
    fun titleOnlyPushUsesItAsBodyAndOpensTheDefaultLink() {
        // Only a title key is given, and the assertions expect that one string as both title and
        // text.
        service.onMessageReceived(message("title" to "New arrivals"))

        val shown = notifications().single()
        assertEquals("New arrivals", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("New arrivals", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // No link was given, yet the tap must still resolve to DeepLinkActivity.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(shadowOf(shown.contentIntent).savedIntent, 0)?.activityInfo?.name)
    }

    @Test
    fun uninstallTrackingAndTextlessMessagesShowNothing() {
        // Three messages that must each post nothing: the uninstall-tracking flag even with a
        // body, a link without text, and an empty map. They are checked together, so any one that
        // posts fails the test.
        service.onMessageReceived(message("af-uninstall-tracking" to "true", "push_body" to "hidden"))
        service.onMessageReceived(message("l" to "ably://main"))
        service.onMessageReceived(message())
        assertTrue(notifications().isEmpty())
    }

    companion object {
        /** The graph reads the backend's address when the application is created. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The store it returns is not kept; only the running server is needed here.
            startBackend()
        }
    }
}
