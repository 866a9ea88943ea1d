/*
 * Declares one Retrofit call that returns the categories of one liked folder as a plain List of
 * Category, with the folder chosen by folderSno in the path.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.commerce.domain.dto.Category
import retrofit2.http.GET
import retrofit2.http.Path
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface CategoryAPI {
    @GET("members/me/liked_folders/{folder_sno}/categories/")
    suspend fun getLikedFoldersCategories(@Path("folder_sno") folderSno: Long): List<Category>
}
