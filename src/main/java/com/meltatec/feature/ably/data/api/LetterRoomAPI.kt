/*
 * Retrofit contract for the current user's letter rooms: it looks a room up by friend or creates
 * one, each with a caller-built body.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.letterroom.ResponseLetterRooms
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody

@JvmSuppressWildcards
interface LetterRoomAPI {
    @POST("users/me/letter-rooms/find_by_friend/")
    suspend fun existsLetterRooms(
        @Body body: RequestBody,
    ): ResponseLetterRooms

    @POST("users/me/letter-rooms/")
    suspend fun createLetterRooms(
        @Body body: RequestBody,
    ): ResponseLetterRooms
}
