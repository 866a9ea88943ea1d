package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.section.ResponseOldComponentList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Section의 정보를 제공해주는 API
 */
interface SectionAPI {
    /**
     * 타일 소재, 핏을 최신순, 인기순, 낮은가격~ 높은가격에 따라 주어진 token으로 불러오는 api
     *
     * @param order 정렬순서 ( - latest: 최신순 우선 - popularity: 인기순 우선 - price_low: 가격 낮은순 우선 - price_high: 가격
     * 높은 상위 우선 )
     * @param nextToken 오름차순, 내림차순에 따라 페이지네이션을 구현하기 위한 토큰
     */
    @GET("brand/goods/")
    fun getBrandGoods(
        @Query("order") order: String,
        @Query("next_token") nextToken: String?,
        @Query("component") component: String,
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): Call<ResponseOldComponentList>

    /**
     * 섹션의 최인기 브랜드 + 베스트 아이템
     *
     * @param brandId 마켓 타입 고유번호
     * @param nextToken 페이지네이션을 위한 토큰
     */
    @GET("brand/")
    fun getBrandSection(
        @Query("market_type_sno") brandId: Long?,
        @Query("next_token") nextToken: String?
    ): Call<ResponseOldComponentList>

    /**
     * 샥딜리버리 + 카테고리별 섹션 리스트
     *
     * @param categoryId 카테고리ID
     * @param nextToken 페이지네이션을 위한 토큰
     */
    @GET("shak_delivery/goods/")
    fun getShakDeliverySection(
        @Query("category_sno") categoryId: Long?,
        @Query("next_token") nextToken: String?
    ): Call<ResponseOldComponentList>

    /**
     * 장바구니에 들어있는 상품번호 기반 추천 상품 리스트
     */
    @GET("carts/recommend_by_carts/")
    fun getRecommendGoodsByCarts(): Call<ResponseOldComponentList>

    /**
     * 조합 상품과 추천 상품 리스트
     *
     * @param goodsId 상품ID
     * @param optionIds 상품 옵션 ID 리스트
     */
    @GET("carts/recommend_by_goods/")
    fun getRecommendGoodsByOtherGoods(
        @Query("goods_sno") goodsId: Long,
        @Query("option_sno_list[]") optionIds: List<Long>,
    ): Call<ResponseOldComponentList>

    /**
     * 위시리스트가 있으면서 같은 위시를 한 사람들 기반으로 나타낸 상품 리스트(마켓배너)
     *
     * @param goodsId 상품ID
     */
    @GET("goods/{goods_sno}/recommend_by_like/")
    fun getRecommendGoodsByLike(
        @Path("goods_sno") goodsId: Long
    ): Call<ResponseOldComponentList>

    /**
     * 오늘 리스트
     *
     * @param nextToken 페이지네이션 토큰
     */
    @GET("home/feed/")
    fun today(
        @Query("next_token") nextToken: String?
    ): Call<ResponseOldComponentList>

    /**
     * 현재 선택한 마켓의 새로운 굿즈 섹션
     *
     * + 쇼핑몰 안으로 들어갔을 때, 그곳의 마켓(섹션)에 대한
     * + 섹션의 새로운 상품을 load 해와야 될 경우 호출
     *
     * @param market_sno market 고유번호
     * @param nextToken 페이지네이션 토큰
     * @param categoryId 카테고리ID
     * @param order 정렬순서 ( - latest: 최신순 우선 - popularity: 인기순 우선 - price_low: 가격 낮은순 우선 - price_high: 가격
     * 높은 상위 우선 )
     */
    @GET("markets/{market_sno}/home_goods/")
    fun getNewGoodsInMarket(
        @Path("market_sno") market_sno: Long,
        @Query("next_token") nextToken: String?,
        @Query("category_sno") categoryId: Long?,
        @Query("order") order: String?,
    ): Call<ResponseOldComponentList>

    /**
     * 현재 선택한 마켓의 랭킹 섹션
     *
     * + 쇼핑몰 안으로 들어갔을 때, 그곳의 마켓(섹션)에 대한
     * + 랭킹 섹션(상품)을 load 해와야 될 경우 호출
     *
     * @param market_sno market 고유번호
     */
    @GET("markets/{market_sno}/rank_goods/")
    fun getRankingGoodsInMarket(
        @Path("market_sno") market_sno: Long,
    ): Call<ResponseOldComponentList>
}
