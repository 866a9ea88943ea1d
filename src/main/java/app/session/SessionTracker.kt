package app.session

import analytics.cachelog.dao.CacheLoggingDao
import kotlinx.coroutines.sync.Mutex
import java.util.UUID

class SessionTracker(private val query: CacheLoggingDao) {

    private val lock = Mutex()

    /** The current session's key; null until the first session started in this process or was read back. */
    var sessionKey: String? = null
        private set

    /**
     * Records an event at [now]. If the previous event is older than the session timeout,
     * the old session is ended and a new one is started before the event is stored.
     */
    suspend fun refreshSession(
        screenName: String?,
        now: Long,
        endSessionLogger: suspend (screen: String?, time: Long, sessionKey: String?) -> Unit,
        startSessionLogger: suspend (screen: String?, time: Long, sessionKey: String?) -> Unit
    ) {
        // Holds the lock so concurrent calls cannot both start a session.
        lock.lock()
        try {
            val lastEventTime = query.getLongValue(KEY_LAST_EVENT_TIME)
            // Loads the stored key after a restart, so the end logger still gets the previous
            // session's key.
            loadSessionKey()

            // A missing last time counts as 0, so the first event starts a session. With a last
            // event at 1000, a new session starts only when now exceeds 301000.
            if ((lastEventTime ?: 0L) + SESSION_TIME_DIFF < now) {
                val lastEventScreen = query.getStringValue(KEY_LAST_EVENT_SCREEN)
                if (lastEventTime != null) {
                    endSessionLogger(lastEventScreen, lastEventTime, sessionKey)
                }
                // The new key is stored before the start logger runs, so the end logger gets the
                // old key and the start logger gets the new one.
                saveSessionKey(now)
                startSessionLogger(screenName ?: lastEventScreen, now, sessionKey)
            }
            query.setLongValue(KEY_LAST_EVENT_TIME, now)
            query.setStringValue(KEY_LAST_EVENT_SCREEN, screenName)
        } finally {
            lock.unlock(null)
        }
    }

    private suspend fun saveSessionKey(time: Long) {
        sessionKey = "${UUID.randomUUID().toString().uppercase()}_$time"
        query.setStringValue(KEY_SESSION_KEY, sessionKey)
    }

    private suspend fun loadSessionKey() {
        if (sessionKey == null) {
            sessionKey = query.getStringValue(KEY_SESSION_KEY)
        }
    }

    private companion object {
        const val KEY_SESSION_KEY = "SESSION_KEY"
        const val KEY_LAST_EVENT_TIME = "LAST_EVENT_TIME"
        const val KEY_LAST_EVENT_SCREEN = "LAST_EVENT_SCREEN"

        // Inactivity in milliseconds after which a new session starts
        const val SESSION_TIME_DIFF = 300000L
    }
}
