package app.event

/**
 * Where an analytics event came from: the app's own code or a web page through the bridge.
 * [value] is sent as the event's "event_source".
 */
enum class EventSource(val value: String) {
    ANDROID("ANDROID"),
    WEB_VIEW("WEB_VIEW"),
}
