/*
 * Caches two per-goods lookups, a goods detail and a link campaign flag, in separate concurrent
 * maps keyed by the current user and the goods number. Callers pass a suspend fetcher or checker
 * that runs only on a miss. Its result is stored and returned, so later calls with the same key
 * skip it.
 */
package affiliate

import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateGoodsDetail
import java.util.concurrent.ConcurrentHashMap
import user.UserSession

class AffiliateGoodsCache(private val userRepository: UserSession) {


    private val goodsDetailCache = ConcurrentHashMap<CacheKey, AffiliateGoodsDetail>()


    private val flagCache = ConcurrentHashMap<CacheKey, Boolean>()


    // Entries are scoped to the current user and their link campaign affiliate status
    private fun buildCacheKey(goodsSno: Long): CacheKey {
        val user = userRepository.getCurrentUser()
        // For user sno 42 with the affiliate flag true this gives "42:true". No current user
        // yields a null key, shared by all signed-out calls.
        val userKey = user?.let { "${it.sno}:${it.affiliateInformation?.isLinkCampaignAffiliator}" }
        return CacheKey(userKey, goodsSno)
    }


    suspend fun getGoodsDetail(
        goodsSno: Long,
        fetcher: suspend () -> AffiliateGoodsDetail
    ): AffiliateGoodsDetail {
        val key = buildCacheKey(goodsSno)
        goodsDetailCache[key]?.let { return it }

        val result = fetcher()
        goodsDetailCache[key] = result
        return result
    }


    suspend fun getLinkCampaignFlag(
        goodsSno: Long,
        checker: suspend () -> Boolean
    ): Boolean {
        val key = buildCacheKey(goodsSno)
        flagCache[key]?.let { return it }

        val result = checker()
        flagCache[key] = result
        return result
    }


    data class CacheKey(val userKey: String?, val goodsSno: Long)
}
