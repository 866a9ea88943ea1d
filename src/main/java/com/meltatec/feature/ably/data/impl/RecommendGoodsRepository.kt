/*
 * Fetches recommendation carousels when a goods item is added to cart or liked, caches them per
 * Goods, and returns them by goods number and open type. requestRecommend fills the cache, calling
 * the API only on a miss, then launches CarouselLikeCollector. clearRecommend adds a key to an
 * in-memory set that isRecommendShown checks.
 */
package com.meltatec.feature.ably.data.impl

import network.ApiProvider
import app.config.source.FenbeRiaStore as QueryStore
import app.flow2.ContextHolder as CoroutineContextHolder
import app.repository.RecommendSheetRepository
import com.meltatec.feature.ably.data.api.RecommendGoodsAPI
import com.meltatec.feature.ably.data.dao.goods.ResponseRecommendGoods
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetRequestType
import com.meltatec.feature.commerce.domain.entity.goods.Goods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class RecommendGoodsRepository(
    private val apiProvider: ApiProvider,
    internal val fenbeRiaQuery: QueryStore,
    private val coroutineDelegate: CoroutineContextHolder,
) : RecommendSheetRepository, ApiProvider by apiProvider {

    private val api: RecommendGoodsAPI = createApi(RecommendGoodsAPI::class.java)

    private val _recommendShownKeys: MutableSet<String> = mutableSetOf()

    override suspend fun requestRecommend(
        goods: Goods,
        requestType: RecommendBottomSheetRequestType,
        scope: CoroutineScope,
    ) {
        // A cache hit skips the network call, so repeat requests for the same Goods reuse the
        // first result.
        val carousels = when (requestType) {
            is RecommendBottomSheetRequestType.AddToCart -> cartCarousels.getOrPut(goods) {
                api.getRecommendGoodsByOtherGoods(goods.goodsSno).carousels
            }
            is RecommendBottomSheetRequestType.LikeGoods -> likeCarousels.getOrPut(goods) {
                api.getRecommendGoodsByLike(goods.goodsSno).carousels
            }
        }

        // Runs in the caller's scope under the error context, so it is cancelled along with that
        // scope.
        scope.launch(coroutineDelegate.errorContext) {
            CarouselLikeCollector(carousels)
        }
    }

    override fun isRecommendShown(key: String): Boolean {
        return _recommendShownKeys.contains(key)
    }

    override fun clearRecommend(key: String) {
        _recommendShownKeys += key
    }

    /**
     * Scans the chosen cache for the first goodsSno match; no match yields an empty list of title
     * and item-list pairs.
     */
    override fun openTypeRecommends(
        goodsSno: Long,
        type: RecommendBottomSheetOpenType,
    ) = when (type) {
        RecommendBottomSheetOpenType.LIKE -> likeCarousels
        RecommendBottomSheetOpenType.CART -> cartCarousels
    }
        .entries.firstOrNull { it.key.goodsSno == goodsSno }
        ?.value.orEmpty()
        .mapTo(ArrayList()) { it.title to it.itemList }

    /**
     * Held weakly, so an entry disappears once its Goods is no longer referenced elsewhere.
     */
    private val likeCarousels = WeakHashMap<Goods, List<ResponseRecommendGoods.Carousel>>()
    private val cartCarousels = WeakHashMap<Goods, List<ResponseRecommendGoods.Carousel>>()
}
