package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.GoodsAPI
import com.garlatec.android.datasource.dao.goods.ResponseRawGoodsList
import com.meltatec.feature.commerce.domain.dto.goods.GoodsList
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import goods.GoodsLikeRepository
import app.config.source.FenbeRiaStore
import network.ApiProvider

/**
 * Repository that loads goods data through the goods API and refreshes the like states
 * of the returned goods.
 */
class GoodsRepository(
    private val api: ApiProvider,
    private val likeApi: FenbeRiaStore
) : GoodsLikeRepository, ApiProvider by api {

    /** Retrofit API for goods endpoints. */
    internal val goodsApi = createApi(GoodsAPI::class.java)

    /**
     * Retrieves the products contained in a list.
     *
     * @param listSno Unique list identifier.
     * @param listId List id.
     * @param page Optional page number for pagination.
     * @param isToday Optional today flag.
     * @param count Desired number of items per page.
     * @return [GoodsList] payload.
     */
    override suspend fun requestList(listSno: Long, listId: String, page: Long?, isToday: Boolean?, count: Int?) : Any? {
        return runSuspend {
            // The conversion, including the like update, runs inside runSuspend together with the
            // request.
            goodsApi.getGoodsList(listSno, listId, page, isToday, count).toGoodsList()
        }
    }

    /**
     * Deletes goods open notifications for the given number.
     */
    override suspend fun requestDetail(goodsNo: Long) {
        goodsApi.deleteGoodsOpenNotifications(goodsNo)
    }

    /**
     * Subscribes to the open notification of a goods and returns the subscription number.
     */
    override suspend fun requestPage(tag: Long, page: Int): Long {
        // tag is sent as goods_sno and page as notification_type; tag 42 with page 1 gives
        // {goods_sno=42, notification_type=1}.
        val options = mapOf(
            "goods_sno" to tag,
            "notification_type" to page
        )
        val res = goodsApi.postGoodsOpenNotifications(options.toRequestBody())
        return res.goodsNotificationSubscriptionSno
    }

    /**
     * Retrieves the goods of liked markets.
     */
    override suspend fun requestFeed(
        goodsSno: Long?,
        page: Long?,
        channelKey: String?,
    ) : Any? {
        // The API takes page before goodsSno, the reverse of this method's parameter order; keep
        // that order when editing.
        return goodsApi.getGoodsOfVelroTia(page, goodsSno, channelKey)
    }

    /**
     * 좋아요 상품 - 좋아요 폴더 별 상품 목록 조회
     *
     * @param classify 좋아요 폴더 sno
     * @param pageSize 한번에 조회할 상품 수
     * @param orderBy 정렬 기준
     * */
    override suspend fun requestFilteredGoods(
        classify: Long,
        pageSize: Long?,
        page: Long?,
        orderBy: String?,
        releaseDate: ArrayList<String>?,
    ) : Any? {
        return runSuspend {
            goodsApi.getLikesGoodsByFolder(classify, pageSize, page, orderBy, releaseDate)
        }
    }

    /**
     * Searches the catalog using optional category context and filter parameters.
     *
     * @param category Optional category filter.
     * @param page Requested page number.
     * @param size Filter parameters.
     */
    override suspend fun requestSearch(
        category: Long?,
        page: Int,
        size: Map<String, Long>
    ) : Any? {
        return runSuspend { goodsApi.getSearch(category, page, size) }
    }

    /**
     * 상품 목록 조회 API 응답 데이터를 Domain Entity 로 변환
     * - 상품 공통 Entity ([GoodsStandard]) 내 like 상태 갱신 로직을 처리
     */
    private suspend fun ResponseRawGoodsList.toGoodsList(): GoodsList {
        // listType prefers order, then sortingType, then ""; with order null and sortingType
        // "POPULAR" it is "POPULAR". A missing total becomes 0 and a missing description becomes
        // "".
        return GoodsList(
            listName = title,
            listId = listId,
            goods = goods.attachListInfo(listId, listParams),
            listType = order ?: sortingType ?: "",
            totalCount = total ?: 0,
            listDescription = description ?: "",
            borderText = lastUpdatedBeforeMessage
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
