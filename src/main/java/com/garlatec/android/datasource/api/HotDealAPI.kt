/*
 * Fetches the premium hot-deal block from hotdeals/premiums/ and the home special-price sections
 * from home/special_price/, each as a parameterless Single.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.hotdeal.ResponseHotdealSectionList
import com.garlatec.android.domain.dto.hotdeal.HotDealPremiums
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface HotDealAPI {
    @GET("hotdeals/premiums/")
    fun getHotDealPremiums(): Single<HotDealPremiums>

    @GET("home/special_price/")
    fun getTodayHotDeal(): Single<ResponseHotdealSectionList>
}
