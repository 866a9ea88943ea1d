/*
 * Bounded queue holding at most 512 analytics events, alongside a separate lock object.
 */
package app.analytics4

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    val lock: Any = Object()

    internal val events = ArrayBlockingQueue<AnalyticsEvent>(512)
}
