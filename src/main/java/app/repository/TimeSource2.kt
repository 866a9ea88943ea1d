/*
 * Server-time access over a DateFlow data source, by Date or by request timestamp.
 */
package app.repository

import com.meltatec.feature.ably.data.impl.DateFlow
import java.util.Date

interface TimeSource2 {

    val dataSource: DateFlow

    suspend fun fetchServerTime(now: Date): Any?

    suspend fun fetchNow(): Any? {
        // The device clock is read at call time, so each fetchNow passes a fresh Date to
        // fetchServerTime.
        val now = Date()
        return fetchServerTime(now)
    }

    suspend fun fetchTimestamp(serverRequestTimestamp: Long): Any?
}
