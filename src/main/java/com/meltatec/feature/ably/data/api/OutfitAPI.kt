/*
 * Retrofit contract that likes, unlikes, bookmarks and unbookmarks an outfit by its number. Only
 * adding a bookmark returns a response body.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.ResponseOutfitBookmark
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface OutfitAPI {
    @POST("outfits/{outfit_sno}/likes/")
    suspend fun postLike(
        @Path("outfit_sno") outfitSno: Long,
    )

    @HTTP(method = "DELETE", path = "outfits/{outfit_sno}/likes/")
    suspend fun deleteLike(
        @Path("outfit_sno") outfitSno: Long,
    )

    @POST("outfits/{outfit_sno}/bookmark/")
    suspend fun postBookmark(
        @Path("outfit_sno") outfitSno: Long,
    ): ResponseOutfitBookmark

    @HTTP(method = "DELETE", path = "outfits/{outfit_sno}/bookmark/")
    suspend fun deleteBookmark(
        @Path("outfit_sno") outfitSno: Long,
    )
}
