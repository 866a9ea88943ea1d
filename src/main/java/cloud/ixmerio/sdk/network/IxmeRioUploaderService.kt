/*
 * Declares the internal upload contract: an init step, an availability check, the upload of a
 * video and its thumbnail to an endpoint under a session secret, thumbnail replacement for an
 * existing shortform id, and creation of the shortform record.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.request.IxmeRioShortformUploadRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioUploadAvailabilityData
import cloud.ixmerio.sdk.network.response.IxmeRioUploadResult
import java.io.File

internal interface IxmeRioUploaderService {
    fun init()

    @Throws(IxmeRioCommonError::class)
    suspend fun checkForUploadAvailability(): IxmeRioUploadAvailabilityData
    suspend fun upload(
        uploadEndpoint: String,
        sessionSecret: String,
        videoPath: String,
        thumbnailPath: String,
        videoWidth: Int,
        videoHeight: Int,
        videoDuration: Long
    ): IxmeRioUploadResult

    @Throws(IxmeRioCommonError::class)
    suspend fun updateThumbnail(
        accessKey: String?,
        thumbnailFile: File,
        shortsId: String
    ): IxmeRioShortformData

    @Throws(IxmeRioCommonError::class)
    suspend fun createShortForm(
        data : IxmeRioShortformUploadRequest
    ): IxmeRioShortformData

}
