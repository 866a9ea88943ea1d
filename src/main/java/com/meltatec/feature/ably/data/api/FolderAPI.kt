/*
 * Declares Retrofit endpoints for the member's liked-goods folders: paging folders, creating,
 * renaming, deleting and reordering them, reading a folder's meta, listing all liked goods and
 * their categories, moving or removing goods between folders, and uploading a cover image. The
 * list calls take an optional last_sno, and most write calls take a caller-built RequestBody.
 */
package com.meltatec.feature.ably.data.api

import com.meltatec.feature.ably.data.dao.folder.ResponseFolderMeta
import com.meltatec.feature.ably.data.dao.folder.ResponseFolderPhotoUpload
import com.meltatec.feature.ably.data.dao.folder.ResponseFolderUpdate
import com.meltatec.feature.ably.data.dao.folder.ResponseFolders
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.commerce.domain.dto.folder.FolderAllLikeGoods
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface FolderAPI {
    @GET("members/me/liked_folders/")
    suspend fun getFolders(@Query("last_sno") lastSno: Long?): ResponseFolders

    @POST("members/me/liked_folders/")
    suspend fun create(@Body body: RequestBody): Folder

    @PUT("members/me/liked_folders/{folder_sno}/")
    suspend fun modify(@Path("folder_sno") sno: Long, @Body body: RequestBody): Folder

    @DELETE("members/me/liked_folders/{folder_sno}/")
    suspend fun delete(@Path("folder_sno") sno: Long)

    @GET("members/me/liked_folders/{folder_sno}/meta/")
    suspend fun getFolderMeta(@Path("folder_sno") sno: Long): ResponseFolderMeta

    @GET("members/me/likes/goods/categories/")
    suspend fun getAllLikedGoodsCategory(): List<CategoryFilterItem>

    /**
     * Null arguments are left out, delivery_type_list repeats once per element, and each
     * extraParams entry becomes its own query pair; for example, mapOf("a" to "1") adds a=1.
     */
    @GET("members/me/liked_goods/")
    suspend fun getAllLikedGoods(
        @Query("category_sno") categorySno: Long?,
        @Query("last_sno") lastSno: Long?,
        @Query("order") order: String?,
        @Query("delivery_type_list") deliveryTypeList: List<Int>?,
        @QueryMap extraParams: Map<String, String>,
    ): FolderAllLikeGoods

    @PUT("members/me/liked_folders/sequence/")
    suspend fun editFolderOrder(
        @Body body: RequestBody
    )

    @PUT("members/me/liked_goods/")
    suspend fun moveFolderOfGoods(@Body body: RequestBody): ResponseFolderUpdate

    @HTTP(method = "DELETE", path = "members/me/liked_goods/", hasBody = true)
    suspend fun removeFolderOfGoods(@Body body: RequestBody): ResponseFolderUpdate

    @Multipart
    @POST("like_folder/cover_image/")
    suspend fun uploadFolderCoverImage(
        @Part image: MultipartBody.Part
    ): ResponseFolderPhotoUpload

}
