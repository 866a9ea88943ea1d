package app.config.source

import com.meltatec.feature.ably.data.impl.AdEventSendLauncher

interface ScreenRequestSource {
    /**
     * cacheMode is nullable, so a request can be made without a cache policy.
     */
    suspend fun requestScreen(type: String, timeout: Long, url: String, data: String, cacheMode: String?): Any?

    suspend fun requestById(id: Long): Any?

    suspend fun postAdEvent(adEventPoster: AdEventSendLauncher.AdEventPoster): Any?

    suspend fun fetch(): Any?
}
