/*
 * Manages the member's liked folders and the goods filed in them through suspend calls. Create,
 * modify, move and remove all take a raw RequestBody built by the caller, so the JSON shape is
 * decided outside this interface. Folder listing pages by a last_sno cursor.
 */
package com.garlatec.android.datasource.api

import com.garlatec.android.datasource.dao.folder.ResponseFolderUpdate
import com.garlatec.android.datasource.dao.folder.ResponseFolders
import com.garlatec.android.domain.dto.Folder
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FolderAPI {
    /**
     * A null lastSno drops the parameter to fetch from the start; later pages pass the last serial
     * already received.
     */
    @GET("members/me/liked_folders/")
    suspend fun getFolders(@Query("last_sno")lastSno: Long?): ResponseFolders

    @POST("members/me/liked_folders/")
    suspend fun create(@Body body: RequestBody): Folder

    @DELETE("members/me/liked_folders/{folder_sno}/")
    suspend fun delete(@Path("folder_sno") folderSno: Long)

    @PUT("members/me/liked_folders/{folder_sno}/")
    suspend fun modify(@Path("folder_sno") folderSno: Long, @Body body: RequestBody): Folder

    @PUT("members/me/liked_goods/")
    suspend fun moveFolderOfGoods(@Body body: RequestBody): ResponseFolderUpdate

    @HTTP(method = "DELETE", path = "members/me/liked_goods/", hasBody = true)
    suspend fun removeFolderOfGoods(@Body body: RequestBody): ResponseFolderUpdate
}
