/*
 * Declares the Retrofit endpoints for the signed-in member's saved addresses (list, create,
 * update, delete). Each call is an RxJava type that sends its request only when subscribed, and
 * delete reports only success or failure.
 */
package com.garlatec.android.repository.api

import com.garlatec.android.repository.dao.ResponseAddress
import com.garlatec.android.repository.dao.ResponseAddressList
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressAPI {

    @GET("members/me/addresses/")
    fun get(): Single<ResponseAddressList>

    @POST("members/me/addresses/")
    fun post(@Body body: RequestBody): Single<ResponseAddress>

    /**
     * addressNo fills the {address_sno} segment, so put and delete each target one saved address
     * by its number.
     */
    @PUT("members/me/addresses/{address_sno}/")
    fun put(@Path("address_sno") addressNo: Int, @Body body: RequestBody): Single<ResponseAddress>

    @DELETE("members/me/addresses/{address_sno}/")
    fun delete(@Path("address_sno") addressNo: Int): Completable

}
