/*
 * Drives three onboarding flows. In the photo-taste flow, sample photos are listed and likes or
 * unlikes are reported per photo. In the style flow, styles are listed, then markets for the
 * chosen styles. In the direct flow, categories are listed, then filters for the chosen
 * categories, then a preview for the chosen categories, styles and price bounds, and finally the
 * taste is saved. Serials chosen in one step are passed as inputs to the next request.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.ResponseList
import com.garlatec.android.datasource.dao.onboarding.ResponseDirectOnBoardingFilteringPreview
import com.garlatec.android.datasource.dao.onboarding.ResponseDirectOnBoardingFilters
import com.garlatec.android.datasource.dao.onboarding.ResponseMultiStyleMarketOnBoardingList
import com.garlatec.android.datasource.dao.onboarding.ResponseStyleOnBoarding
import com.garlatec.android.domain.dto.onboarding.OnBoardingCategory
import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OnBoardingAPI {
    @GET("recommend/taste_samples/")
    fun getOnBoardingPhotos(): Single<ResponseList<OnBoardingPhoto>>

    /**
     * Like and unlike hit the same tastes path with POST and DELETE; each Completable reports only
     * success or failure.
     */
    @POST("recommend/tastes/{sno}/")
    fun reportOnBoardingPhotoLike(@Path("sno") sno: Long): Completable

    @DELETE("recommend/tastes/{sno}/")
    fun reportOnBoardingPhotoUnLike(@Path("sno") sno: Long): Completable

    @GET("onboard/style/")
    fun getStyleOnBoardingList(): Single<ResponseStyleOnBoarding>

    /**
     * Retrofit repeats the style_snos[] parameter once per list element, so two serials produce
     * two entries, and an empty list adds none.
     */
    @GET("onboard/style/markets/")
    fun getStyleMarketOnBoardingMarketList(
        @Query("style_snos[]") styleSnos: List<Long>): Single<ResponseMultiStyleMarketOnBoardingList>

    @GET("onboard/direct/categories/")
    suspend fun getDirectOnBoardingCategories(): ResponseList<OnBoardingCategory>

    @GET("onboard/direct/filters/")
    suspend fun getDirectOnBoardingFilters(
        @Query("category_snos[]") categorySnos: List<Long>): ResponseDirectOnBoardingFilters

    /**
     * minPrice and maxPrice are each dropped when null, so either bound can be omitted. Both lists
     * repeat their parameter once per element.
     */
    @GET("onboard/direct/filter_results/")
    suspend fun getDirectOnBoardingFilteringPreview(
        @Query("category_snos[]") categorySnos: List<Long>,
        @Query("style_snos[]") styleSnos: List<Long>,
        @Query("min_price") minPrice: Int?,
        @Query("max_price") maxPrice: Int?
        ): ResponseDirectOnBoardingFilteringPreview

    /**
     * Returns Response<Unit>, so a non-2xx status does not throw; the caller has to check
     * isSuccessful itself.
     */
    @POST("onboard/direct/taste/")
    suspend fun setDirectOnBoardingTaste(@Body body: RequestBody): Response<Unit>

    /**
     * Unlike the taste save above, this call is an RxJava Completable, which signals onError on a
     * failed status.
     */
    @POST("onboard/direct/taste_rate/")
    fun setDirectOnBoardingTasteRate(@Body body: RequestBody): Completable
}
