/*
 * Fetches a folder list from the folder API, caches it through the folder query, then returns it.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.folder.Folder

class FolderFetchLambda(
    private val repository: FolderRepositoryImpl,
    private val folderId: Long?
) {

    suspend operator fun invoke(): List<Folder> {
        val folders = repository.folderApi.getFolders(folderId).folders
        // This runs only after the fetch succeeds, so a failed request caches nothing, and the
        // caller gets the same list that was saved.
        repository.folderQuery.saveFolders(folders)
        return folders
    }

}
