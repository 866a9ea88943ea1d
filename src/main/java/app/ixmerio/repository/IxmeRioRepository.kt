package app.ixmerio.repository

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioCategory
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioMeta
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayTimelineGoodsList
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortform
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeed
import com.meltatec.feature.ably.data.dao.ResponseIxmeRioReplayCampaign

/**
 * The live player's data: campaign meta and entry, the live categories a user can subscribe to,
 * replays and short-form videos.
 */
interface IxmeRioRepository {
    suspend fun getMeta(campaignKey: String): IxmeRioMeta

    suspend fun enterCampaign(campaignKey: String)

    /** Fetches the categories the user can be notified of and keeps them for [getCategories]. */
    suspend fun fetchCategories()

    /** The categories last fetched, or null before the first fetch. */
    fun getCategories(): List<IxmeRioCategory>?

    suspend fun getPredictedPopularCategories(): List<IxmeRioCategory>

    suspend fun subscribeCategories(snos: List<Long>)

    suspend fun fetchCampaign(campaignKey: String): ResponseIxmeRioReplayCampaign

    suspend fun fetchTimelineGoods(campaignKey: String): IxmeRioReplayTimelineGoodsList

    suspend fun getShortform(shortformSno: Long, listType: String?): IxmerioShortform

    suspend fun getShortformFeed(nextToken: String?, listType: String?): IxmerioShortformFeed
}
