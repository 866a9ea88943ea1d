package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Adapts an AdApi to LogicRemoteDataSource; it holds no state beyond the wrapped service.
 */
internal class LogicServiceAdapter(
    val adApi: AdApi,
) : LogicRemoteDataSource {
    /** The ad's detail, mapped to the entity on collection. */
    @Suppress("UNCHECKED_CAST")
    fun getAdDetail(adId: Int, from: String, isClick: String): Flow<AOAdDetail> =
        ForwardingFlow(flow(AdDetailEmitter(this, adId, from, isClick))) as Flow<AOAdDetail>

    /** The id of the ad's child ad. */
    @Suppress("UNCHECKED_CAST")
    fun getChildAd(adId: Int): Flow<Int> =
        ForwardingFlowWithSink(flow(ChildAdCollector(this, adId))) as Flow<Int>
}
