/*
 * Wraps the goods detail API calls so callers get server responses, while some calls also copy
 * like, favorite, bookmark and outfit-like states from those responses into the local stores.
 * getGoodsDetail stores the goods like and the market favorite. The codi goods and related ad
 * goods calls store item likes. sendViews stores outfit bookmarks and likes in a coroutine
 * launched on the caller's scope. Each store write comes after its API call has returned, so if
 * the call throws, nothing is written.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsDetailAPI
import com.meltatec.feature.ably.data.dao.outfits.toEntity
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCodiGoods
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalculation
import com.meltatec.feature.ably.domain.entity.outfits.GoodsRelatedOutfits
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import com.meltatec.feature.ably.domain.entity.outfits.OutfitLike
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountCalcRequestParam
import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.meltatec.feature.commerce.domain.dto.goods.RelatedGoodsInfo
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiProvider
import app.config.source.FenbeRiaStore
import app.config.source.MarketFavoriteStore
import app.config.source.OutfitBookmarkStore
import app.config.source.OutfitLikeStore
import repository.GoodsDetailRepository

/**
 * 상품 상세조회 관련 repository impl
 */
class GoodsDetailRepositoryImpl(
    apiProvider: ApiProvider,
    private val fenbeRiaQuery: FenbeRiaStore,
    private val marketQuery: MarketFavoriteStore,
    internal val outfitBookmarkQuery: OutfitBookmarkStore,
    internal val outfitLikeQuery: OutfitLikeStore
) : GoodsDetailRepository, ApiProvider by apiProvider {

    /**
     * Created once when the repository is built, from the constructor's apiProvider; every request
     * in this class goes through this instance.
     */
    internal val goodsDetailApi = apiProvider.createApi(GoodsDetailAPI::class.java)

    override suspend fun getGoodsDetail(goodsSno: Long, isAd: Boolean): GoodsDetail {
        // is_ad is never sent as false: only true or null reach the API.
        val response = goodsDetailApi.getDetail(
            goodsSno = goodsSno,
            isAd = if (isAd) true else null,
        )
        // Both stores are written before toEntity runs, so they hold the server's values even if
        // mapping the response later fails.
        fenbeRiaQuery.toggleFenbeRia(response.goods.sno, response.goods.like)
        marketQuery.setMarketFavorite(response.goods.market.sno, response.goods.market.isFavorite)
        return response.toEntity()
    }

    /**
     * Passes through unchanged; a null fixedCouponSno is forwarded as is.
     */
    override suspend fun getGoodsBasic(goodsSno: Long, fixedCouponSno: Long?) =
        goodsDetailApi.get(goodsSno, fixedCouponSno)

    override suspend fun getDiscount(goodsSno: Long, fixedCouponSno: Long?): GoodsDetailDiscount {
        return goodsDetailApi.getDiscount(goodsSno, fixedCouponSno)
    }

    /**
     * Each param becomes one entry of discount_groups. For example, groupType "A", itemKey "k" and
     * additional {"qty": 2} give {"group_type": "A", "item_key": "k", "qty": 2}. An empty params
     * list sends an empty array.
     */
    override suspend fun mergeViews(
        goodsNo: Long,
        params: List<GoodsDetailDiscountCalcRequestParam>
    ): GoodsDetailDiscountCalculation {
        val calcRequests = params
        return goodsDetailApi.applyDiscounts(
            goodsNo,
            createRequestBody(mapOf(
                "discount_groups" to calcRequests.map {
                    // The `+` puts the additional entries last, so an additional key named
                    // group_type or item_key replaces the value set here.
                    mapOf("group_type" to it.groupType, "item_key" to it.itemKey) + it.additional
                }
            ))
        )
    }

    override suspend fun getAwards(goodsId: Long): List<GoodsAward> {
        // A missing awards field becomes an empty list, so callers never get null.
        return goodsDetailApi.getGoodsAwards(goodsId).awards ?: emptyList()
    }

    override suspend fun getDetailCodiGoodsList(goodsSno: Long): GoodsDetailCodiGoods {
        val response = goodsDetailApi.getDetailCodiGoodsList(goodsSno)
        // likes is null when codiGoods or its itemList is absent, and then nothing is stored; an
        // empty item list still calls saveGoodsLikes with an empty list.
        val likes = response.codiGoods?.itemList?.map { it.item.like }
        if (likes != null) {
            fenbeRiaQuery.saveGoodsLikes(likes)
        }
        return response
    }

    override suspend fun getRelatedRecommendAdGoods(goodsSno: Long): RelatedGoodsInfo {
        val response = goodsDetailApi.getRelatedRecommendAdGoods(goodsSno)
        // Unlike the codi list, itemList is not null-checked here, so likes are saved on every
        // successful call, even an empty one.
        fenbeRiaQuery.saveGoodsLikes(response.itemList.map { it.item.like })
        return response
    }

    override suspend fun getDetailCouponInfo(goodsSno: Long): GoodsDetailCoupon {
        return goodsDetailApi.getDetailCouponInfo(goodsSno)
    }

    override suspend fun getDetailReviewSummary(goodsSno: Long) =
        goodsDetailApi.getDetailReviewSummary(goodsSno)

    override suspend fun sendViews(
        goodsSno: Long,
        scope: CoroutineScope
    ): List<LoggableItem<GoodsRelatedOutfits>> {
        // The outfit list is fetched once, and both the background saves and the returned list are
        // built from it.
        val itemList = goodsDetailApi.getDetailRelatedOutfits(goodsSno).itemList
        // Sync bookmark and like states in the background while the list is returned
        scope.launch {
            outfitBookmarkQuery.saveOutfitBookmarks(itemList.map { OutfitBookmark(it.item.sno, it.item.bookmark.bookmarked) })
            outfitLikeQuery.saveOutfitLikes(itemList.map { OutfitLike(it.item.sno, it.item.like.liked) })
        }
        return itemList.map {
            // Each result pairs the server's logging data with the mapped outfit entity, in the
            // server's order.
            LoggableItem(it.logging, item = it.item.toEntity())
        }
    }
}
