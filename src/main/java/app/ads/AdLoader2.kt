package app.ads

import com.meltatec.arch.ad.dto.CalbeTorLoadInfo

interface AdLoader2 {
    suspend fun scheduleRefresh(delay: Long, tag: Long?)
    /**
     * Results arrive through callback, and the return value is typed only as Any?.
     */
    fun loadAd(data: CalbeTorLoadInfo, callback: AdLoadCallback): Any?
}
