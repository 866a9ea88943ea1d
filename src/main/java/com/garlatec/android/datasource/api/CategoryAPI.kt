/*
 * Fetches category lists for several contexts (a market's goods, a liked folder, the brand
 * section, the shak_delivery section and a coupon's applicable goods), each as a one-shot Single
 * keyed by the owning entity's serial number.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.department.ResponseBrandCategoryList
import com.garlatec.android.datasource.dao.filter.ResponseMarketGoodsCategories
import com.garlatec.android.domain.dto.Category
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryAPI {
    @GET("markets/{market_sno}/categories/")
    fun getMarketGoodsCategories(@Path("market_sno") marketSno: Long): Single<ResponseMarketGoodsCategories>

    /**
     * This call and the shak_delivery and coupon calls decode the body directly as List<Category>,
     * not as a wrapper response object.
     */
    @GET("members/me/liked_folders/{folder_sno}/categories/")
    fun getLikedFoldersCategories(@Path("folder_sno") folderSno: Long): Single<List<Category>>

    @GET("brand/categories/")
    fun getDepartmentBrandCategories(): Single<ResponseBrandCategoryList>

    /**
     * Unlike the other calls here, the serial goes in the query string rather than the path; it is
     * non-null, so category_sno is always sent.
     */
    @GET("shak_delivery/categories/")
    fun getShakDeliveryCategories(@Query("category_sno") categorySno: Long): Single<List<Category>>

    @GET("coupons/{coupon_sno}/goods/categories/")
    fun getCouponApplicableGoodsCategories(@Path("coupon_sno") couponSno: Long): Single<List<Category>>
}
