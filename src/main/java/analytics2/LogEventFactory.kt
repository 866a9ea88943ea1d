package analytics2

import app.user.LogEvent
import app.user.UserLookup

class LogEventFactory : UserLookup<Any, LogEvent> {
    /**
     * Ignores the entity; never returns null despite the nullable type.
     */
    override suspend fun fetch(appUserEntity: Any): LogEvent? = EmptyLogEvent()
}
