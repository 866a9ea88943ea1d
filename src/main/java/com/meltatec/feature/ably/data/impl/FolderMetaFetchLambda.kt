/*
 * Wraps one folder's metadata fetch as a suspend function value that calls the repository's folder
 * API on each invocation.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.folder.FolderMeta

class FolderMetaFetchLambda(val repository: FolderRepositoryImpl, val folderId: Long) : suspend () -> FolderMeta {
    override suspend fun invoke(): FolderMeta {
        return repository.folderApi.getFolderMeta(folderId).toEntity()
    }
}
