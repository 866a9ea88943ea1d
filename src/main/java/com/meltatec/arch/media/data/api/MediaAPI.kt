/*
 * Retrofit contract for multipart uploads. Each suspend call sends a type field as a plain part,
 * plus the file as a named multipart part, and returns the parsed upload URLs. The video response
 * type is nullable, so callers of uploadVideo must handle null.
 */
package com.meltatec.arch.media.data.api

import com.meltatec.arch.media.data.dao.ResponseImageUpload
import com.meltatec.arch.media.data.dao.ResponseVideoUpload
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface MediaAPI {
    @Multipart
    @POST("/images/")
    suspend fun uploadImage(
        @Part("image_type") imageType: RequestBody,
        @Part file: MultipartBody.Part,
    ): ResponseImageUpload

    @Multipart
    @POST("/videos/")
    suspend fun uploadVideo(
        @Part("video_type") videoType: RequestBody,
        @Part("need_convert") needConvert: RequestBody,
        @Part video: MultipartBody.Part,
    ): ResponseVideoUpload?
}
