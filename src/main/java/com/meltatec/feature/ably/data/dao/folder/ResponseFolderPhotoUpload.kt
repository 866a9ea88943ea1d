/*
 * Carries the single image string returned after a folder photo upload.
 */
package com.meltatec.feature.ably.data.dao.folder

data class ResponseFolderPhotoUpload(
    val image: String
)
