/*
 * Uploads the file at the Uri's path as cover_image and returns the resulting image.
 */
package com.meltatec.feature.ably.data.impl

import android.net.Uri

suspend fun FolderRepositoryImpl.FolderCoverImageUpload(uri: Uri): String? {
    return folderApi.uploadFolderCoverImage(createFilePart("cover_image", uri.getPath().orEmpty())).image
}
