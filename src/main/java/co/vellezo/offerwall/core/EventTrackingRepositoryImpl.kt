/*
 * Puts the lumberjack tracker behind the event-tracking repository. Identifiers and the endpoint
 * are set on it directly, while track and flush run its calls as cold flows on the injected
 * dispatcher. Every member casts the data source to LumberjackTrackingSource, so any other
 * implementation throws ClassCastException. Server errors are converted to the Vellezo exception
 * type before they reach collectors.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EventTrackingRepositoryImpl(
    private val eventTrackingRemoteDataSource: EventTrackingRemoteDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
) : EventTrackingRepository {
    /**
     * Read from the lumberjack on each access, not cached here.
     */
    override val trackingId: String
        get() = (eventTrackingRemoteDataSource as LumberjackTrackingSource).lumberjack.trackingId

    override fun setNAdvertisingId(nAdvertisingId: String) {
        (eventTrackingRemoteDataSource as LumberjackTrackingSource).lumberjack.setNAdvertiserId(nAdvertisingId)
    }

    override fun setNUid(nUid: String) {
        (eventTrackingRemoteDataSource as LumberjackTrackingSource).lumberjack.setNUid(nUid)
    }

    override fun setEndPoint(endPoint: String) {
        (eventTrackingRemoteDataSource as LumberjackTrackingSource).lumberjack.setEndPoint(endPoint)
    }

    override fun track(
        page: String,
        value: String,
        info: Map<String, Any?>?,
    ): Flow<Long> {
        // The cast runs when track is called, not when the flow is collected.
        val source = eventTrackingRemoteDataSource as LumberjackTrackingSource
        // Entries without a value are not logged.
        val values = info?.let { map -> buildMap<String, Any> { map.forEach { (k, v) -> if (v != null) put(k, v) } } }
        return flow {
                // A failed lumberjack result is rethrown inside the flow.
                emit(source.lumberjack.track(page, value, values).getOrThrow())
            }.flowOn(coroutineDispatcher)
            .catch { e -> throw if (e is ServerErrorException) e.toVellezoException() else e }
    }

    override fun flush(): Flow<Unit> {
        val source = eventTrackingRemoteDataSource as LumberjackTrackingSource
        return flow {
                source.lumberjack.flush().getOrThrow()
                emit(Unit)
            }.flowOn(coroutineDispatcher)
            .catch { e -> throw if (e is ServerErrorException) e.toVellezoException() else e }
    }
}
