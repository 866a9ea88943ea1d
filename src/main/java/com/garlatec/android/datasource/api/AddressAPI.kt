/*
 * Declares the member's address-book endpoints as Retrofit suspend calls: list, create, update and
 * delete, all under members/me/addresses/. Create and update send a RequestAddress body and return
 * the stored ResponseAddress.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.address.RequestAddress
import com.garlatec.android.datasource.dao.address.ResponseAddress
import com.garlatec.android.datasource.dao.address.ResponseAddressList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AddressAPI {

    @GET("members/me/addresses/")
    suspend fun get(): ResponseAddressList

    @POST("members/me/addresses/")
    suspend fun post(@Body req: RequestAddress): ResponseAddress

    /**
     * Returns Unit, so any response body is ignored, and a non-2xx status surfaces as an exception
     * thrown from the suspend call.
     */
    @DELETE("members/me/addresses/{address_sno}/")
    suspend fun delete(@Path("address_sno") addressSno: Long)

    @PUT("members/me/addresses/{address_sno}/")
    suspend fun put(@Path("address_sno") addressSno: Long, @Body req: RequestAddress): ResponseAddress
}
