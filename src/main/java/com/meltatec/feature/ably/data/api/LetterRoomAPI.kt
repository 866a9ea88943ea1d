package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.letterroom.ResponseLetterRooms
import dd0.Body
import dd0.POST
import okhttp3.RequestBody

@JvmSuppressWildcards
interface LetterRoomAPI {
    /**
     * Both calls take a raw body and return ResponseLetterRooms, so the lookup and the create can
     * be handled alike.
     */
    @POST("users/me/letter-rooms/find_by_friend/")
    suspend fun existsLetterRooms(
        @Body body: RequestBody,
    ): ResponseLetterRooms

    @POST("users/me/letter-rooms/")
    suspend fun createLetterRooms(
        @Body body: RequestBody,
    ): ResponseLetterRooms
}
