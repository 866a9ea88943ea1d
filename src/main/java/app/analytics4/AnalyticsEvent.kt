/*
 * Holds one analytics event: a type plus event and user property maps, any of them nullable.
 */
package app.analytics4

data class AnalyticsEvent(
    val eventType: String?,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?
)
