package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType

/** Stores events and sends them in batches. */
internal interface EventTrackingRepository2 {
    suspend fun flushEvents(): Result<Unit>

    /** The number of stored events, -1 when it cannot be read. */
    suspend fun getRowCount(): Int

    suspend fun insertEvent(eventType: AOLbjkEventType, name: String, detail: String, parameters: Map<String, Any>?): Result<Long>

    suspend fun trackEvent(action: String, label: String, parameters: Map<String, Any>?): Result<Long>
}
