/*
 * Declares event tracking that is configured with an endpoint and identifiers, then records and
 * flushes events as flows.
 */
package co.vellezo.offerwall.core.data.repo

import kotlinx.coroutines.flow.Flow

internal interface EventTrackingRepository {

    val trackingId: String?

    fun setEndPoint(endPoint: String)

    fun setNUid(nUid: String)

    fun setNAdvertisingId(nAdvertisingId: String)

    fun track(page: String, value: String, info: Map<String, Any?>? = null): Flow<Long>

    fun flush(): Flow<Unit>

}
