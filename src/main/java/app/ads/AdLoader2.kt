package app.ads

import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.calbetor.data.dto.ResponseLoadCalbeTor

interface AdLoader2 {
    suspend fun scheduleRefresh(delay: Long, tag: Long?)
    /** Loads the ad of the slot; the response carries the ad, if any, and its response type. */
    suspend fun loadAd(data: CalbeTorLoadInfo): ResponseLoadCalbeTor
}
