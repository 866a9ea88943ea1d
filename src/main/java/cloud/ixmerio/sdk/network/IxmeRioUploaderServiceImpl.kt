/*
 * Uploads short-form videos and manages short-form records over HTTP for the SDK. upload sends a
 * multipart form holding the session secret, thumbnail, video and video size to an endpoint the
 * caller supplies, and reports percent progress to the Listener through a request-body wrapper.
 * createShortForm, updateThumbnail and checkForUploadAvailability build their URLs from the
 * configured shortform endpoint and an access key, and throw when that key is null. Calling init
 * before an upload resets the listener's progress to 0.
 */
package cloud.ixmerio.sdk.network

import androidx.annotation.Keep
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.network.request.IxmeRioShortformUploadRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioUploadAvailabilityData
import cloud.ixmerio.sdk.network.response.IxmeRioUploadResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Keep
internal class IxmeRioUploaderServiceImpl(
    private val listener: Listener,
) : IxmeRioUploaderService {

    /**
     * Receives whole-number upload percentages for uploads made by upload; thumbnail updates do
     * not report here.
     */
    @Keep
    interface Listener {
        fun onProgress(progress: Int)
    }

    private val configService = IxmeRioConfigServiceImpl()

    override fun init() {
        listener.onProgress(0)
    }

    /**
     * Shared by every upload call. It turns bytes written into a truncated percent, so 512 of 2048
     * bytes gives 0.25 * 100 = 25.
     */
    private val uploadProgressListener = object : IxmeRioNetworkMultipartRequestBody.Listener {
        override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
            // Float division keeps partial progress from truncating to 0. A contentLength of 0
            // gives a non-finite quotient, which toInt maps to 0 for NaN or to Int.MAX_VALUE for
            // Infinity.
            val percent = ((bytesWritten.toFloat() / contentLength) * 100).toInt()
            debugIxmeRioLog("upload progress >> ${percent}% bytesWritten=${bytesWritten}, contentLength=${contentLength}}")
            listener.onProgress(percent)
        }
    }

    // Base shortform API URL for the given access key, ending with a slash.
    private suspend fun getBaseShortsUrl(accessKey: String?): String {
        // A null key throws before any network call. Otherwise an endpoint E and a key k give
        // E/sdk/v1/k/, and callers append relative paths such as shortform to it.
        return accessKey?.let {
            "${IxmeRioNetwork.getSafeShortsConfig().shortformApiEndpoint}/sdk/v1/${it}/"
        } ?: run {
            throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY)
        }
    }

    override suspend fun upload(
        uploadEndpoint: String,
        sessionSecret: String,
        videoPath: String,
        thumbnailPath: String,
        videoWidth: Int,
        videoHeight: Int,
        videoDuration: Long
    ): IxmeRioUploadResult {

        // The files are not checked here. Their bytes are read only when the request body is
        // written, so a missing path fails during the call.
        val thumbnail = File(thumbnailPath)
        val videoFile = File(videoPath)

        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sessionSecret", sessionSecret)
            .addFormDataPart(
                "image",
                thumbnail.name,
                thumbnail.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            .addFormDataPart(
                "video",
                videoFile.name,
                videoFile.asRequestBody("video/mp4".toMediaTypeOrNull())
            )
            .addFormDataPart("videoWidth", "$videoWidth")
            .addFormDataPart("videoHeight", "$videoHeight")
            .addFormDataPart("videoDuration", "$videoDuration")
            .build()

        // Wrapping the form lets progress be counted as bytes are written, which feeds
        // uploadProgressListener.
        val request = IxmeRioNetworkMultipartRequestBody(multipartBody, uploadProgressListener)

        // The upload goes to the caller's uploadEndpoint as given, not the access-key base URL, so
        // upload does not need IxmeRioCommon.accessKey.
        val resp = IxmeRioNetworkModule.multipartCall<IxmeRioUploadResult>(
            endpoint = uploadEndpoint,
            requestBody = request
        )
        return resp
    }

    /**
     * Posts the request data to base/shortform and returns the parsed record; it throws if
     * IxmeRioCommon.accessKey is null.
     */
    override suspend fun createShortForm(data: IxmeRioShortformUploadRequest): IxmeRioShortformData {
        return IxmeRioNetworkModule.call(
            method = IxmeRioNetworkModule.Method.POST,
            endpoint = "${getBaseShortsUrl(IxmeRioCommon.accessKey)}shortform",
            requestBodyData = data
        )
    }

    /**
     * Uses the passed accessKey, unlike createShortForm and checkForUploadAvailability, which read
     * IxmeRioCommon.accessKey.
     */
    override suspend fun updateThumbnail(
        accessKey: String?,
        thumbnailFile: File,
        shortsId: String
    ): IxmeRioShortformData {
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                thumbnailFile.name,
                thumbnailFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            )
            .build()

        // Only logs progress and does not forward it to the outer listener, so a thumbnail update
        // never moves the reported upload percentage.
        val listener = object : IxmeRioNetworkMultipartRequestBody.Listener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                val percent = ((bytesWritten.toFloat() / contentLength) * 100).toInt()
                debugIxmeRioLog("upload thumbnail progress >> ${percent}% {bytesWritten=${bytesWritten}, contentLength=${contentLength}}")
            }
        }

        val request = IxmeRioNetworkMultipartRequestBody(multipartBody, listener)

        return IxmeRioNetworkModule.multipartCall(
            endpoint = "${getBaseShortsUrl(accessKey)}shortform/${shortsId}/thumbnail",
            requestBody = request
        )
    }

    /**
     * Issues a GET with no body to base/shortform/uploadable.
     */
    override suspend fun checkForUploadAvailability(): IxmeRioUploadAvailabilityData {
        return IxmeRioNetworkModule.call(
            method = IxmeRioNetworkModule.Method.GET,
            endpoint = "${getBaseShortsUrl(IxmeRioCommon.accessKey)}shortform/uploadable",
            requestBodyData = null
        )
    }


}
