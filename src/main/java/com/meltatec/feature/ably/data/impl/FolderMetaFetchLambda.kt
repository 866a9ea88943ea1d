package com.meltatec.feature.ably.data.impl

class FolderMetaFetchLambda(val repository: FolderRepositoryImpl, val folderId: Long) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // Every call makes a new request; no result is kept here.
        return repository.folderApi.getFolderMeta(folderId).toEntity()
    }
}
