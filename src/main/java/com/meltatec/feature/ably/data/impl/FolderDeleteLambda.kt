/*
 * Deletes a folder on the server, then updates the local folder store, emits the folder id and
 * updates the cached user.
 */
package com.meltatec.feature.ably.data.impl

import app.user.cache.UserCacheDao
import com.meltatec.feature.ably.data.api.FolderAPI
import kotlinx.coroutines.flow.FlowCollector
import app.config.source.FolderStore

class FolderDeleteLambda(
    private val folderApi: FolderAPI,
    private val folderStore: FolderStore,
    private val goodsFlow: FlowCollector<Long>,
    private val userCache: UserCacheDao,
    private val folderId: Long,
) {
    public suspend operator fun invoke() {
        // If this call throws, every local update below is skipped.
        folderApi.delete(folderId)
        folderStore.updateFolder(folderId)
        goodsFlow.emit(folderId)
        userCache.updateUser(LikeFolderCountDecrementer())
    }
}
