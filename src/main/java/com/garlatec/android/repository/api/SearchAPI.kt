/*
 * Declares two Retrofit search calls: a parameterless keyword-help fetch, and suggesters for typed
 * text, which is sent URL-encoded as the query parameter.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseSearchHelp
import com.garlatec.android.repository.dao.ResponseSuggesters
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchAPI {

    @GET("keywords/")
    fun getSearchHelp(): Single<ResponseSearchHelp>

    @GET("search/suggesters/")
    fun getSuggesters(
        @Query("query") query: String
    ): Observable<ResponseSuggesters>
}
