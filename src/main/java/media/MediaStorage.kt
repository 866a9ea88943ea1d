package media

import story.media.viewmodel.OverlayBucket

/**
 * The app's media storage: uploads a local file into one of its buckets and answers where the
 * uploaded file is served.
 */
interface MediaStorage {

    /** Uploads the file at [localPath] into [bucket]; returns its URL. */
    suspend fun upload(bucket: OverlayBucket, localPath: String): String

    /** Uploads the file at [localPath] into [bucket]; returns the uploaded file's details. */
    suspend fun uploadResult(bucket: OverlayBucket, localPath: String): UploadedMedia
}

/** A file that [MediaStorage] has uploaded. */
data class UploadedMedia(val url: String)
