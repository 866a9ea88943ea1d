/*
 * Sends a folder's new title and image to the API and stores the folder the server returns
 * locally.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.folder.Folder

class FolderModifyLambda (
    private val repository: FolderRepositoryImpl,
    private val folderId: Long,
    private val title: String,
    private val image: String?
) {

    suspend operator fun invoke(): Folder {
        // The image may be null.
        val body = with(repository) { mapOf("title" to title, "image" to image).toRequestBody() }
        val folder = repository.folderApi.modify(folderId, body)
        // The server's copy is cached rather than the sent values.
        repository.folderQuery.insertFolder(folder)
        return folder
    }
}
