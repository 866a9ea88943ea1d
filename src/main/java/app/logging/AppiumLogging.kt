/*
 * Holds one log event's fields, analytics map and optional ablyOnlyLog map.
 */
package app.logging

data class AppiumLogging(
    val occuredAt: Any?,
    val logId: Any?,
    val eventName: Any?,
    val screenName: Any?,
    val analytics: Map<String, Any>,
    val ablyOnlyLog: Map<String, Any>?
)
