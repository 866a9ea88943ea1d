package app.appium

import android.util.Log
import app.logging.AppiumLogging

/**
 * Writes each batch of analytics logs that reached the server to the device log, one line per
 * event, so UI automation (Appium) can check which events were sent.
 */
class AppiumLogger {
    fun record(sentAt: String, logs: List<AppiumLogging>) {
        logs.forEach {
            Log.d(TAG, "sentAt=$sentAt occurredAt=${it.occuredAt} logId=${it.logId} event=${it.eventName} screen=${it.screenName}")
        }
    }

    private companion object {
        const val TAG = "AppiumLogger"
    }
}
