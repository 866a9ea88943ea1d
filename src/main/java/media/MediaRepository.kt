package media

import com.meltatec.arch.media.data.api.MediaAPI
import network.ApiProvider
import okhttp3.RequestBody.Companion.toRequestBody
import story.media.viewmodel.OverlayBucket

/**
 * [MediaStorage] over the backend's media API: images go to `images/`, videos to `videos/`, each
 * tagged with the bucket's name as its type.
 */
class MediaRepository(private val apiProvider: ApiProvider) : MediaStorage {

    private val api: MediaAPI = apiProvider.get(MediaAPI::class.java)

    override suspend fun upload(bucket: OverlayBucket, localPath: String): String =
        apiProvider.runOnCoroutine {
            api.uploadImage(
                imageType = bucket.typeName().toRequestBody(),
                file = apiProvider.toMultipartPart("image", localPath),
            ).imageUrl
        }

    /** Uploads a video; the converted file's URL when the server made one, else the original's. */
    override suspend fun uploadResult(bucket: OverlayBucket, localPath: String): UploadedMedia =
        apiProvider.runOnCoroutine {
            val response = api.uploadVideo(
                videoType = bucket.typeName().toRequestBody(),
                needConvert = "true".toRequestBody(),
                video = apiProvider.toMultipartPart("video", localPath),
            ) ?: throw IllegalStateException("No response to the video upload")
            UploadedMedia(response.transformedUrl ?: response.originalUrl)
        }

    private fun OverlayBucket.typeName(): String = name.lowercase()
}
