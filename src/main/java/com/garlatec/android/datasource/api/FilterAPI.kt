package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.filter.RequestGoodsFilterQueryMap
import com.garlatec.android.datasource.dao.filter.ResponseAgeFilterOptions
import com.garlatec.android.datasource.dao.filter.ResponseGoodsFilterOptions
import com.garlatec.android.datasource.dao.filter.ResponseMarketFilterOptions
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 필터와 관련된 API 호출이 명세돼 있습니다.
 * ex) 마켓 필터, 상품 카테고리 필터 정의
 * 카테고리 필터 API 는 모두 [io.reactivex.Single] 을 return 합니다.
 */
internal interface FilterAPI {
    /**
     * 마켓과 관련된 서버 정의 객체 요청
     *
     * @return Single<ResponseMarketFilterOptions>.
     *          응답 객체는 [ResponseMarketFilterOptions] 로 subscribe 됩니다.
     */
    @GET("markets/filter_options/")
    fun getMarketFilterOptions(): Single<ResponseMarketFilterOptions>

    /**
     * 상품 필터 정의 요청.
     *
     * @param query 필터 쿼리 맵
     * @return Single<ResponseGoodsFilterOptions>.
     *          응답 객체는 [ResponseGoodsFilterOptions] 로 subscribe 됩니다.
     */
    @GET("goods/filter_options/")
    fun getGoodsFilterOptions(@QueryMap query: RequestGoodsFilterQueryMap): Single<ResponseGoodsFilterOptions>

    /**
     * 검색 화면에서의 상품 필터 정의 요청.
     *
     * @param query 필터 쿼리만 필요로 합니다.
     * @return Single<ResponseGoodsFilterOptions>.
     *          응답 객체는 [ResponseGoodsFilterOptions] 로 subscribe 됩니다.
     */
    @GET("search/goods/filter_options/")
    fun getSearchGoodsFilterOptions(@QueryMap query: RequestGoodsFilterQueryMap): Single<ResponseGoodsFilterOptions>

    /**
     * 연령 필터 정의 요청.
     *
     * @param filter "filter" 쿼리로 전달되는 값
     * @return Single<ResponseAgeFilterOptions>.
     *          응답 객체는 [ResponseAgeFilterOptions] 로 subscribe 됩니다.
     */
    @GET("goods/filter_options/")
    fun getAgeOptions(@Query("filter") filter: String): Single<ResponseAgeFilterOptions>
}
