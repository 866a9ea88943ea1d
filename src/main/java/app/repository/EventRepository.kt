/*
 * Declares two suspending calls with untyped results and one returning a VelroTiaFilterOption.
 */
package app.repository

import com.meltatec.feature.ably.domain.dto.filter.VelroTiaFilterOption

interface EventRepository {
    suspend fun sendEvent(): Any?

    suspend fun flushEvents(maxBatchSize: Long): Any?
    suspend fun recordEvent(): VelroTiaFilterOption
}
