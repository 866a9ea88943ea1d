package app.repository

import com.meltatec.feature.ably.data.impl.DateFlow
import java.util.Date

interface TimeSource2 {

    val dataSource: DateFlow

    suspend fun fetchServerTime(now: Date): Any?

    object TimeSourceHelper {
        // Stamps the request with the current device time before asking the source for server
        // time.
        suspend fun fetchNow(source: TimeSource2): Any? {
            val now = Date()
            return source.fetchServerTime(now)
        }
    }

    suspend fun fetchTimestamp(serverRequestTimestamp: Long): Any?
}
