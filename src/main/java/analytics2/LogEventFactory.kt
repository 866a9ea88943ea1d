package analytics2

import analytics.TrackerContext
import app.user.LogEvent
import app.user.UserLookup

class LogEventFactory : UserLookup<Any, LogEvent> {
    /**
     * Ignores key and context; never returns null despite the nullable type.
     */
    override fun fetch(key: Any, context: TrackerContext): LogEvent? = EmptyLogEvent()
}
