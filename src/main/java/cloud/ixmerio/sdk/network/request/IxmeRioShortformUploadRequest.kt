package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep

/**
 * Creates a shortform from an uploaded video ([videoId] and [thumbnailImageUrl] as the upload
 * returned them) with its texts.
 */
@Keep
data class IxmeRioShortformUploadRequest(
    val videoId: String?,
    val thumbnailImageUrl: String?,
    val title: String? = null,
    val description: String? = null,
)
