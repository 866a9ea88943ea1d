package com.meltatec.feature.ably.data.impl

import android.net.Uri
import com.meltatec.feature.ably.data.api.FolderAPI
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.commerce.domain.dto.folder.FolderAllLikeGoods
import app.flow2.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.repository.FolderRepository
import app.config.source.FolderStore
import app.config.source.FenbeRiaStore
import app.user.cache.UserCacheDao

/**
 * Also implements ApiProvider by forwarding each member to api, so callers can use this object in
 * place of the provider.
 */
class FolderRepositoryImpl(
    val api: ApiProvider,
    val query: FolderStore,
    val userQuery: UserCacheDao,
    val fenbeRiaQuery: FenbeRiaStore,
    val coroutineDelegate: ContextHolder,
) : FolderRepository, ApiProvider {
    val webService: FolderAPI = api.createApi(FolderAPI::class.java)
    /**
     * Neither shared flow replays, so a value emitted with no active collector is lost.
     */
    val useOriginalForImg = MutableSharedFlow<Folder>()
    val it = MutableSharedFlow<Folder>()
    override suspend fun addFolder(): List<Folder> {
        return query.fetchFolderDetail()
    }
    override suspend fun moveFolder(context: Long) {
        query.moveFolderItems(context)
    }
    override fun folderFlow(context: Long) : Flow<Folder> {
        return query.observeFolders(context)
    }
    override suspend fun <T> withDispatcher(block: suspend () -> T): T {
        return api.withDispatcher(block)
    }
    override suspend fun deleteFolder(folderToDeleteSno: Long) =
        query.removeFolder(folderToDeleteSno)
    override suspend fun reorderFolders(
        oldIndex: ArrayList<Folder>,
    ) {
        api.withDispatcher {
            // The server receives the folder snos in list order, so the list must already be in
            // the new order.
            webService.editFolderOrder(
                oldIndex.map { folder -> folder.sno },
            )
        }
    }
    /**
     * Returns the same flow instance on every call, so all callers share its emissions.
     */
    override fun selectionPageLoader(): MutableSharedFlow<Folder> {
        return it
    }
    override suspend fun searchFolders(
        before: Long?,
        after: Long?,
        area: String?,
        frames: List<Long>?,
        filters: Map<String, Any>
    ): FolderAllLikeGoods {
        val response = webService.getAllLikedGoods(before, after, area, frames, filters)
        // Handled in the background so the response is returned right away.
        CoroutineScope(coroutineDelegate.backgroundContext()).launch {
            fenbeRiaQuery.saveLikedGoods(response)
        }
        return response
    }
    override suspend fun updateFolders(
        checkedData: Long,
        isChecked: List<Long>,
    ) = api.withDispatcher {
        webService.putFolderGoods(checkedData, isChecked)
    }
    override fun pagedFolders(): MutableSharedFlow<Folder> {
        return useOriginalForImg
    }
    override suspend fun loadFolder(query: Long?) = api.withDispatcher {
        webService.fetchFolders(query)
    }
    override suspend fun removeFolders(
        folder: List<Long>,
    ) = api.withDispatcher {
        webService.deleteGoods(folder)
    }
    override suspend fun renameFolder(
        folderSno: String,
    ) = api.withDispatcher {
        webService.createFolder(folderSno)
    }
    override suspend fun syncFolder() = webService.getAllLikedGoodsCategory()
    override fun Map<String, Any?>.toRequestBody() : RequestBody {
        // with(api) resolves the call to the provider's extension. Without it, this override would
        // call itself and never return.
        return with(api) { this@toRequestBody.toRequestBody() }
    }
    override suspend fun uploadFolderImage(
        parameters: Uri,
    ) = api.withDispatcher {
        // A Uri with no path becomes an empty path string.
        val filePart = createFilePart("files", parameters.path.orEmpty())
        webService.postImageUpload(filePart)
    }
    override suspend fun getFolderCount(sno: Long) {
        api.withDispatcher {
            webService.getFolderCount(sno)
        }
    }
    override suspend fun updateFolderName(
        folderSno: Long,
        newName: String,
        imgUrl: String?,
    ) = api.withDispatcher {
        webService.modifyFolder(folderSno, newName, imgUrl)
    }
    override suspend fun shareFolder(sharedFolderSno: Long) = api.withDispatcher {
        webService.getFolderMetaData(sharedFolderSno)
    }
    override fun <T> createApi(inter: Class<T>): T {
        return api.createApi(inter)
    }
    override suspend fun clear() {
        // The store is cleared on the IO context, whatever context the caller uses.
        withContext(coroutineDelegate.ioContext()) {
            query.clearFolders()
        }
    }
    override fun createFilePart(
        key: String,
        path: String,
    ): MultipartBody.Part {
        return api.createFilePart(key, path)
    }
}
