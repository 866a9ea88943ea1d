/*
 * Retrofit endpoints for goods detail, options, stock, coupons, inquiries, sharing and the home
 * and filtered goods lists. Retrofit builds the implementation from these annotations, and each
 * method only returns an RxJava source whose request is sent when it is subscribed to. Paged lists
 * take the last_sno of the previous page, while moreGoods requests whatever URL the caller passes.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.data.dto.DownloadableCoupon
import com.garlatec.android.data.dto.FavoritedMarketSummary
import com.garlatec.android.data.dto.ResponseAllCouponDownload
import com.garlatec.android.data.dto.ResponseCouponDownload
import com.garlatec.android.datasource.dao.filter.RequestGoodsFilterQueryMap
import com.garlatec.android.repository.dao.ResponseContacts
import com.garlatec.android.repository.dao.ResponseDetailGoods
import com.garlatec.android.repository.dao.ResponseGoodsList
import com.garlatec.android.repository.dao.ResponseGoodsNewSection
import com.garlatec.android.repository.dao.ResponseGoodsOptionStock
import com.garlatec.android.repository.dao.ResponseOptionComponentList
import com.garlatec.android.repository.dao.ResponseRelatedInfo
import com.garlatec.android.repository.dao.ResponseShare
import com.garlatec.android.repository.dao.ResponseToday
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GoodsAPI {

    @GET("goods/{goods_sno}/coordinated_goods/")              // 추천 관련 상품
    fun getCoordinate(
            @Path("goods_sno") goodsSno: Int,
            @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>)
            : Observable<ResponseGoodsList>

    /**
     * A null argument drops its query parameter, so calling with all three null requests plain
     * goods/{goods_sno}/.
     */
    @GET("goods/{goods_sno}/")      
    fun getDetail(
            @Path("goods_sno") goodsSno: Int,
            @Query("list_id_referrer") listId: String?,
            @Query("list_params_referrer") listParams: String?,
            @Query("remove_more_button_padder") removeMoreButtonPadder: Boolean?)
            : Single<ResponseDetailGoods>

    @GET("goods/{goods_sno}/related_goods/")
    fun getRelatedInfo(@Path("goods_sno") goodsSno: Int)
            : Single<ResponseRelatedInfo>

    /**
     * A list such as [3, 7] sends selected_option_components[]=3&selected_option_components[]=7,
     * while null sends no selection at all.
     */
    @GET("goods/{goods_sno}/options/")                          // 옵션 가져옴
    fun getOption(
            @Path("goods_sno") goodsSno: Int,
            @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>,
            @Query("selected_option_components[]") arrayQuery: List<Int>?)
            : Single<ResponseOptionComponentList>

    /**
     * The path takes an option sno, not a goods sno.
     */
    @GET("goods_options/{sno}/stock/")                          // 옵션 재고
    fun getStock(@Path("sno") sno: Int)
            : Single<ResponseGoodsOptionStock>

    @GET("members/me/liked_goods/")                             // 좋아요한거 모음
    fun getLike(@QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>)
            : Single<ResponseGoodsList>

    /**
     * Either argument may be null to leave its parameter out; paging passes the last sno seen so
     * far.
     */
    @GET("members/me/recently_viewed_goods/")                   // 최근에 본 상품?
    fun getRecentlyViewedGoods(
            @Query("last_sno") lastSno: Int?,
            @Query("per_page") count: Int?)
            : Single<ResponseGoodsList>

    @GET("goods/{goods_sno}/coupons/")
    fun getGoodsCouponList(
            @Path("goods_sno") goodsSno: Int)
            : Single<List<DownloadableCoupon>>

    /**
     * Redeems every coupon of one goods in a single call, while getCoupon below redeems one coupon
     * by its own sno.
     */
    @POST("goods/{goods_sno}/coupons/redeem/")                    // 모든 쿠폰 다운로드
    fun downloadAllCoupons(@Path("goods_sno") goodsSno: Int)
            : Single<ResponseAllCouponDownload>

    @POST("coupons/{coupon_sno}/redeem/")                               // 쿠폰 다운로드
    fun getCoupon(@Path("coupon_sno") couponSno: Int)
            : Single<ResponseCouponDownload>

    @GET("goods/{goods_sno}/contacts/")                                // 상품문의 / 퀵 배송 문의 목록 가져오기
    fun getInquiryOrderItems(@Path("goods_sno") goodsSno: Int)
            : Single<ResponseContacts>

    /**
     * Completable reports only success or error and ignores any response body; the caller builds
     * the RequestBody, including its media type.
     */
    @POST("goods/{goods_sno}/inquiry/")                                // 상품문의/퀵 문의
    fun postInquiry(
            @Path("goods_sno") goodsSno: Int,
            @Body body: RequestBody)
            : Completable

    /**
     * As an Observable, this emits the single response and then completes.
     */
    @GET("goods/{goods_sno}/kakao_share/")                          // 카카오 공유 내용 템플릿 및 타이틀 가져오기
    fun getShareTemplate(@Path("goods_sno") goodsSno: Int)
            : Observable<ResponseShare>

    @GET("goods/{goods_sno}/similar_goods/")                               // 비슷한 상품
    fun getSimilar(
            @Path("goods_sno") goodsSno: Int,
            @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>)
            : Observable<ResponseGoodsList>

    @GET("goods/new/sections/")                             // 홈 섹션 가져오기
    fun getNewSections(): Observable<ResponseGoodsNewSection>

    @GET("goods/new/favorited_markets/summary/")                 // 즐겨찾기한 마켓
    fun getFavoritedMarketsSummary(@Query("max_count") maxCount: Int?)
            : Single<FavoritedMarketSummary>

    /**
     * Only String values are allowed in this map, unlike the Any maps above; a null method or
     * lastSno omits that parameter.
     */
    @GET("goods/new/")                                 // 홈 섹션 그 다음 것들 더 가져오기
    fun getMoreNewGoods(
            @Query("method") method: String?,
            @QueryMap queryMap: Map<String, String>,
            @Query("last_sno") lastSno: Int?)
            : Observable<ResponseGoodsList>

    @GET("home/main/")                                    // 오늘 오지요 탭
    fun today(): Single<ResponseToday>

    /**
     * Null order or lastSno is left out, and each entry of the filter map is added as a query
     * parameter.
     */
    @GET("goods/")                                  // 필터로 상품 가져오기
    fun getGoodsList(
            @Query("order") order: String?,
            @Query("last_sno") lastSno: Int?,
            @QueryMap filterQueryMap: RequestGoodsFilterQueryMap)
            : Single<ResponseGoodsList>

    /**
     * Uses the same filter map as getGoodsList but sorts by sorting_type and returns an
     * Observable.
     */
    @GET("search/goods/")                         // 검색에서 상품 필터로 가져오기
    fun searchGoodsWithFilters(
            @Query("sorting_type") sortingType: String?,
            @Query("last_sno") lastSno: Int?,
            @QueryMap filterQueryMap: RequestGoodsFilterQueryMap)
            : Observable<ResponseGoodsList>

    @GET
    fun moreGoods(@Url url: String): Single<ResponseGoodsList>

}
