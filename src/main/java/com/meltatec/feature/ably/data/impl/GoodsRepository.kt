package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsAPI
import com.meltatec.feature.ably.data.dao.goods.ResponseRawGoodsList
import com.meltatec.feature.commerce.domain.dto.goods.GoodsList
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import like.FenbeRiaApi
import com.meltatec.feature.commerce.domain.dto.goods.GoodsOfVelroTia
import com.meltatec.feature.commerce.domain.dto.goods.LikedGoods
import app.config.source.FenbeRiaStore
import network.ApiProvider

/**
 * Repository that loads goods data through the goods API and refreshes the like states
 * of the returned goods.
 */
class GoodsRepository(
    private val api: ApiProvider,
    private val likeApi: FenbeRiaStore
) : FenbeRiaApi, ApiProvider by api {

    /** Retrofit API for goods endpoints. */
    internal val goodsApi = createApi(GoodsAPI::class.java)

    /**
     * Retrieves the goods related to a goods.
     *
     * @param goodsSno The goods the list is related to.
     * @param type List type (a path segment, such as "similar-style").
     * @param page Last goods sno of the previous page, null for the first page.
     * @param filterFlag True for shak/today delivery goods only.
     * @param perPage Desired number of items per page.
     * @return [GoodsList] payload.
     */
    override suspend fun requestList(goodsSno: Long, type: String, page: Long?, filterFlag: Boolean?, perPage: Int?): GoodsList {
        return runSuspend {
            // The conversion, including the like update, runs inside runSuspend together with the
            // request.
            RelatedGoodsListLambda(this, goodsSno, type, page, filterFlag, perPage)()
        }
    }

    /**
     * Deletes goods open notifications for the given number.
     */
    override suspend fun requestDetail(subscriptionSno: Long) {
        goodsApi.deleteGoodsOpenNotifications(subscriptionSno)
    }

    /**
     * Subscribes to the open notification of a goods and returns the subscription number.
     */
    override suspend fun requestPage(goodsSno: Long, notificationType: Int): Long {
        // For example goods 42 with type 1 gives {goods_sno=42, notification_type=1}.
        val options = mapOf(
            "goods_sno" to goodsSno,
            "notification_type" to notificationType
        )
        val res = goodsApi.postGoodsOpenNotifications(options.toRequestBody())
        return res.goodsNotificationSubscriptionSno
    }

    /**
     * Retrieves the goods of liked markets.
     */
    override suspend fun requestFeed(
        lastSno: Long?,
        sno: Long?,
        sort: String?,
    ) : GoodsOfVelroTia {
        // The API takes the category before the last sno, the reverse of this method's parameter
        // order; keep that order when editing.
        return goodsApi.getGoodsOfVelroTia(sno, lastSno, sort)
    }

    /**
     * 좋아요 상품 - 좋아요 폴더 별 상품 목록 조회
     *
     * @param folderSno 좋아요 폴더 sno
     * @param lastSno 이전 페이지의 마지막 상품
     * @param order 정렬 기준
     * */
    override suspend fun requestFilteredGoods(
        folderSno: Long,
        categorySno: Long?,
        lastSno: Long?,
        order: String?,
        deliveryTypeList: List<Int>?,
    ) : LikedGoods {
        return runSuspend {
            goodsApi.getLikedFolderGoods(folderSno, categorySno, lastSno, order, deliveryTypeList)
        }
    }

    /**
     * Retrieves a page of the goods list with the filter parameters.
     *
     * @param cidArray Last goods sno of the previous page.
     * @param offset Last ranking of the previous page.
     * @param filterQueryMap Filter parameters.
     */
    override suspend fun requestSearch(
        cidArray: Long?,
        offset: Int,
        filterQueryMap: Map<String, Any>
    ) : GoodsList {
        return runSuspend { goodsApi.getGoodsList(null, cidArray, offset, filterQueryMap).toGoodsList() }
    }

    /** A page of the goods [couponSno] applies to, their likes brought up to date. */
    suspend fun getCouponApplicableGoods(couponSno: Long, categorySno: Long?, nextToken: String?) =
        runSuspend { goodsApi.getCouponApplicableGoods(couponSno, categorySno, nextToken) }
            .let { it.copy(goods = it.goods.attachListInfo(it.listId, null)) }

    internal suspend fun convertGoodsList(response: ResponseRawGoodsList): GoodsList = response.toGoodsList()

    /**
     * 상품 목록 조회 API 응답 데이터를 Domain Entity 로 변환
     * - 상품 공통 Entity ([GoodsStandard]) 내 like 상태 갱신 로직을 처리
     */
    private suspend fun ResponseRawGoodsList.toGoodsList(): GoodsList {
        // listType prefers order, then sortingType, then ""; with order null and sortingType
        // "POPULAR" it is "POPULAR". A missing total becomes 0 and a missing description becomes
        // "".
        return GoodsList(
            title = title,
            listId = listId,
            goods = goods.attachListInfo(listId, listParams),
            order = order ?: sortingType ?: "",
            total = total ?: 0,
            description = description ?: "",
            lastUpdatedBeforeMessage = lastUpdatedBeforeMessage
        )
    }

    /** 좋아요 상태 갱신 후 각 상품에 목록 정보 주입 */
    private suspend fun List<GoodsStandard>.attachListInfo(listId: String?, listParams: String?) : List<GoodsStandard> {
        // Likes are updated while listId and listParams are still unset; the list is changed in
        // place and the same instance is returned.
        likeApi.updateGoodsLikes(this)
        forEach {
            // A null listId or listParams overwrites any value already on the item.
            it.listId = listId
            it.listParams = listParams
        }
        return this
    }
}
