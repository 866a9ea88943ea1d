/*
 * Implements CalvaNoGoodsService by sending every call to a CalvaNoAPI client and turning some
 * responses into domain types. The profile call copies four fields into CalvaNoProfile. The search
 * call passes its paging token in and back out. The filter and campaign calls return API results
 * unchanged, with their return types inferred.
 */
package ralnenia.live.repository

import app.calvano.data.CalvaNoGoodsService
import com.meltatec.feature.ralnenia_live.data.api.CalvaNoAPI
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoGoodsSearchFrom
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoMyProfileResponse
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoProfile
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoSearchResult
import network.ApiProvider

class CalvaNoRepositoryImpl(
    apiProvider: ApiProvider
) : CalvaNoGoodsService {
    /**
     * The client is created once per repository and shared by all four methods.
     */
    private val api = apiProvider.create(CalvaNoAPI::class.java)

    override suspend fun fetchLiveInfo(): CalvaNoMyProfileResponse {
        val response = api.getMyProfile()
        return CalvaNoMyProfileResponse(
            profile = response.profile?.let {
                CalvaNoProfile(
                    sno = it.sno,
                    name = it.name,
                    snsId = it.snsId,
                    profileImageUrl = it.profileImageUrl
                )
            }
        )
    }

    override suspend fun fetchLiveGoods(
        profileSno: Long
    ) = api.getGoodsFilters(profileSno = profileSno).filterList

    override suspend fun searchGoods(
        profileSno: Long,
        filterSno: Long?,
        query: String?,
        nextToken: String?,
        from: CalvaNoGoodsSearchFrom
    ): CalvaNoSearchResult {
        // The search origin is sent as its name string.
        val response = api.searchGoods(
            profileSno = profileSno,
            filterSno = filterSno,
            query = query,
            nextToken = nextToken,
            from = from.name,
        )
        // The response's nextToken is returned unchanged so the caller can pass it to a later
        // searchGoods call.
        return CalvaNoSearchResult(
            goods = response.goodsList,
            nextToken = response.nextToken,
        )
    }

    /**
     * Returns the whole getCampaign result, not just a count, because the return type is inferred.
     */
    override suspend fun fetchGoodsCount(campaignSno: Long) = api.getCampaign(campaignSno = campaignSno)
}
