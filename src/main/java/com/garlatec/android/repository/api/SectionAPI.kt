/*
 * Declares one Retrofit call that fetches the home special-price section list as a Single.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseSectionList
import io.reactivex.Single
import retrofit2.http.GET

interface SectionAPI {

    @GET("home/special_price/")
    fun specialPrice(): Single<ResponseSectionList>
}
