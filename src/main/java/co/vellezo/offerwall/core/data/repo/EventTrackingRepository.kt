package co.vellezo.offerwall.core.data.repo

import app.functions.g_2

internal interface EventTrackingRepository {

    val trackingId: String?

    fun setEndPoint(endPoint: String)

    fun setNUid(nUid: String)

    fun setNAdvertisingId(nAdvertisingId: String)

    /**
     * info defaults to null, so callers may omit extra fields.
     */
    fun track(page: String, value: String, info: Map<String, Any?>? = null): g_2<Long>

    fun flush(): g_2<Unit>

}
