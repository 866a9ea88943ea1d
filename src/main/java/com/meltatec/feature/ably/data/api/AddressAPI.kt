/*
 * Declares Retrofit endpoints for the member's saved addresses: list, create, edit, delete and
 * choose the default. Create and edit share RequestAddress and return the stored address, while
 * edit and delete name the address by its number in the path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.address.RequestAddress
import com.meltatec.feature.ably.data.dao.address.ResponseAddress
import com.meltatec.feature.ably.data.dao.address.ResponseAddressList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import okhttp3.RequestBody
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface AddressAPI {
    @GET("members/me/addresses/")
    suspend fun get(): ResponseAddressList

    @POST("members/me/addresses/")
    suspend fun post(@Body body: RequestAddress): ResponseAddress

    @PUT("members/me/addresses/{address_sno}/")
    suspend fun put(
        @Path("address_sno") addressSno: Long,
        @Body body: RequestAddress
    ): ResponseAddress

    /**
     * Returns nothing, so a caller learns only that the call completed or, on a non-2xx reply,
     * gets an HttpException.
     */
    @DELETE("members/me/addresses/{address_sno}/")
    suspend fun delete(@Path("address_sno") addressSno: Long)

    /**
     * The okhttp3 RequestBody is sent as the caller built it, so the caller sets both its content
     * and its media type.
     */
    @PUT("members/me/change_default_address/")
    suspend fun setDefaultAddress(@Body body: RequestBody)
}
