/*
 * Declares four suspending calls that return a live profile, a profile's goods filters, a goods
 * search result and a campaign, so every caller must run inside a coroutine.
 */
package app.calvano.data

import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoGoodsSearchFrom
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoMyProfileResponse
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoSearchResult

/**
 * The live commerce goods and campaign calls, typed as CalvaNoRepositoryImpl answers them.
 */
interface CalvaNoGoodsService {
    suspend fun fetchLiveInfo(): CalvaNoMyProfileResponse

    suspend fun fetchLiveGoods(
        profileSno: Long,
    ): List<CalvaNoFilter>

    /**
     * The types let filterSno, query and nextToken each be null, and the implementation decides
     * what each null means for the search.
     */
    suspend fun searchGoods(
        profileSno: Long,
        filterSno: Long?,
        query: String?,
        nextToken: String?,
        from: CalvaNoGoodsSearchFrom,
    ): CalvaNoSearchResult

    suspend fun fetchGoodsCount(
        campaignSno: Long,
    ): CalvaNoCampaign
}
