/*
 * Retrofit interface that lists, creates and deletes the current member's points of contact, all
 * under the same members/me/poc/ path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.poc.RequestCreatePointOfContact
import com.meltatec.feature.ably.data.dao.poc.ResponsePointOfContactList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PointOfContactAPI {
    @GET("members/me/poc/")
    suspend fun getPointOfContactList(): ResponsePointOfContactList

    @POST("members/me/poc/")
    suspend fun createPointOfContact(@Body body: RequestCreatePointOfContact)

    /**
     * Deletion targets one entry by its Int serial in the path, while the other calls here have no
     * path parameter.
     */
    @DELETE("members/me/poc/{poc_sno}/")
    suspend fun deletePointOfContact(@Path("poc_sno") pocSno: Int)
}
