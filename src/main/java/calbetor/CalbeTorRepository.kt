/*
 * Implements the ad loader through a network API created once from the provider. It loads an ad by
 * slot id and posts a display event on refresh.
 */
package calbetor

import app.ads.AdLoader2
import network.ApiProvider
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.calbetor.data.CalbeTorAPI
import com.meltatec.feature.ably.calbetor.data.dto.RequestDisplayEvent

class CalbeTorRepository2(apiProvider: ApiProvider) : AdLoader2 {
    val calbeTorApi: CalbeTorAPI = apiProvider.create(CalbeTorAPI::class.java)

    override suspend fun loadAd(calbeTor: CalbeTorLoadInfo) =
        calbeTorApi.loadAd(calbeTor.slotId)

    /**
     * The slot id is passed through as given, including null.
     */
    override suspend fun scheduleRefresh(versionTimestamp: Long, slotId: Long?) {
        calbeTorApi.postDisplayEvent(
            RequestDisplayEvent(
                versionTimestamp,
                slotId
            )
        )
    }
}
