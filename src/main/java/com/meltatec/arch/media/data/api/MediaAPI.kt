package com.meltatec.arch.media.data.api

import com.meltatec.arch.media.data.dao.ResponseImageUpload
import com.meltatec.arch.media.data.dao.ResponseVideoUpload
import dd0.l_2
import dd0.o_2
import dd0.q_2
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface MediaAPI {
    /**
     * imageType is sent as a RequestBody, not a plain String.
     */
    @l_2
    @o_2("/images/")
    suspend fun uploadImage(
        @q_2("image_type") imageType: RequestBody,
        @q_2 file: MultipartBody.Part,
    ): ResponseImageUpload

    /**
     * Unlike uploadImage, the result is nullable, so callers must handle a missing response.
     */
    @l_2
    @o_2("/videos/")
    suspend fun uploadVideo(
        @q_2("video_type") videoType: RequestBody,
        @q_2("need_convert") needConvert: RequestBody,
        @q_2 video: MultipartBody.Part,
    ): ResponseVideoUpload?
}
