/*
 * Fetches banners through RxJava Singles: a token-paged general list that can be narrowed by
 * department and view type, a fixed list for the shak_delivery section, and a per-market list.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.banner.ResponseBannerPager
import com.garlatec.android.datasource.dao.banner.ResponseMarketBanners
import com.garlatec.android.datasource.dao.banner.ResponsePagingBannerPager
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BannerAPI {
    /**
     * Retrofit leaves a null nextToken, department or viewType out of the query string, so a null
     * nextToken asks for the start of the list; sortingToken is non-null and is always sent.
     */
    @GET("banners/")
    fun getBanners(@Query("next_token") nextToken: String?, @Query("department") department: String?, @Query("view_type") viewType: String?, @Query("sorting_token") sortingToken: String): Single<ResponsePagingBannerPager>

    @GET("shak_delivery/banners/")
    fun getShakDeliveryBanners(): Single<ResponseBannerPager>

    @GET("markets/{market_sno}/banners/")
    fun getMarketBanners(@Path("market_sno") marketSno: Long): Single<ResponseMarketBanners>
}
