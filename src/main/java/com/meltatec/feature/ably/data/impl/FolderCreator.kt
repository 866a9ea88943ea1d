/*
 * Creates a folder through the owner's API, stores the returned folder locally, updates the user
 * record, emits the folder on the owner's pending flow, and returns it.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.folder.Folder

internal class FolderCreator(
    private val owner:  FolderRepositoryImpl,
    private val title: String,
) {
    suspend fun createFolder(): Folder {
        val folder = owner.folderApi.create(
            body = with(owner) { mapOf("title" to title).toRequestBody() }
        )
        owner.folderQuery.insertFolder(folder)
        owner.userQuery.updateUser(UserLikeFolderIncrementer())
        owner.pendingFlow.emit(folder)
        return folder
    }
}
