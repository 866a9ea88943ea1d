/*
 * Implements folder operations by combining the FolderAPI and GoodsAPI services, created from the
 * injected ApiProvider, with the local FolderStore and UserCacheDao. Many network calls run inside
 * api.withDispatcher, and several operations are handed to helper objects such as FolderCreator,
 * FolderFetchLambda and FolderDeleteLambda, which receive this repository or its parts. Two shared
 * flows are exposed: a Folder flow returned by pagedFolders and pendingFlow, and a Long flow
 * returned by foldersFlow and passed to FolderDeleteLambda. The class is itself an ApiProvider and
 * forwards createApi, createFilePart, withDispatcher and toRequestBody to the injected provider.
 */
package com.meltatec.feature.ably.data.impl

import android.net.Uri
import com.meltatec.feature.ably.data.api.FolderAPI
import com.meltatec.feature.ably.data.api.GoodsAPI
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.commerce.domain.dto.folder.FolderAllLikeGoods
import com.meltatec.feature.commerce.domain.dto.goods.LikedGoods
import app.flow2.ContextHolder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.repository.FolderRepository
import app.config.source.FolderStore
import app.config.source.FenbeRiaStore
import app.user.cache.UserCacheDao

class FolderRepositoryImpl(
    val api: ApiProvider,
    val query: FolderStore,
    val userQuery: UserCacheDao,
    val fenbeRiaQuery: FenbeRiaStore,
    val coroutineDelegate: ContextHolder,
) : FolderRepository, ApiProvider {
    /**
     * Created once when the repository is constructed; the folderApi alias below returns this same
     * instance.
     */
    val webService: FolderAPI = api.createApi(FolderAPI::class.java)
    internal val goodsApi: GoodsAPI = api.createApi(GoodsAPI::class.java)
    /**
     * Aliases for webService and query; every read returns the same object as the original
     * property.
     */
    internal val folderApi get() = webService
    internal val folderQuery get() = query
    /**
     * Default MutableSharedFlow with no replay and no buffer, so emit waits until every current
     * collector takes the value, and a value emitted while nothing collects is lost.
     */
    val useOriginalForImg = MutableSharedFlow<Folder>()
    /**
     * A second unbuffered flow, carrying Long values; foldersFlow returns it and getFolderCount
     * hands it to FolderDeleteLambda.
     */
    val it = MutableSharedFlow<Long>()
    /** The folders created from now on (FolderCreator emits each). */
    internal val pendingFlow get() = useOriginalForImg
    /**
     * The folder is built by FolderCreator, which receives this whole repository.
     */
    override suspend fun addFolder(name: String): Folder {
        return FolderCreator(this, name).createFolder()
    }
    /**
     * Touches only the local store; no request is made.
     */
    override suspend fun moveFolder(folderSno: Long) {
        query.moveFolderItems(folderSno)
    }
    override fun folderFlow(folderSno: Long) : Flow<Folder> {
        return query.observeFolders(folderSno)
    }
    override suspend fun <T> withDispatcher(block: suspend () -> T): T {
        return api.withDispatcher(block)
    }
    override suspend fun deleteFolder(folderSno: Long) =
        query.deleteFolder(folderSno)
    override suspend fun refreshFolder(folderSno: Long) =
        query.refreshFolder(folderSno)
    /**
     * Only each folder's sno is sent, as a JSON array in list order: folders with sno 3 and 7
     * become [3,7].
     */
    override suspend fun reorderFolders(
        folderSnoList: ArrayList<Folder>,
    ) {
        api.withDispatcher {
            webService.editFolderOrder(
                Gson().toJson(folderSnoList.map { folder -> folder.sno })
                    .toRequestBody(ApiProvider.MediaTypes.json),
            )
        }
    }
    override fun foldersFlow(): MutableSharedFlow<Long> {
        return it
    }
    /**
     * The request runs in the caller's context, not inside api.withDispatcher.
     */
    override suspend fun searchFolders(
        categorySno: Long?,
        lastSno: Long?,
        order: String?,
        deliveryTypeList: List<Int>?,
        extraParams: Map<String, String>
    ): FolderAllLikeGoods {
        val response = webService.getAllLikedGoods(categorySno, lastSno, order, deliveryTypeList, extraParams)
        // Handled in the background so the response is returned right away.
        CoroutineScope(coroutineDelegate.primaryContext).launch {
            // The launched coroutine belongs to a new scope, not to the caller, so cancelling the
            // caller does not cancel this sync.
            FenbeRiaSyncLambda(this@FolderRepositoryImpl, response)()
        }
        return response
    }
    override suspend fun getLikedFolderGoods(
        folderSno: Long,
        categorySno: Long?,
        lastSno: Long?,
        order: String?,
        deliveryTypeList: List<Int>?
    ): LikedGoods = api.withDispatcher {
        goodsApi.getLikedFolderGoods(folderSno, categorySno, lastSno, order, deliveryTypeList)
    }
    /**
     * Both reads come from the local store only.
     */
    override suspend fun loadGoodsSnos(): List<Long> = query.getLikedGoodsSnos()
    override suspend fun getFolderRegionNoList(folderSno: Long): List<Long> =
        query.getFolderLikedGoodsSnos(folderSno)
    override suspend fun updateFolders(
        sourceFolderSno: Long,
        folderSnos: List<Long>,
    ) = api.withDispatcher {
        moveFolderGoods(sourceFolderSno, folderSnos)
    }
    /**
     * Returns the same flow as pendingFlow, so values emitted there reach these collectors too.
     */
    override fun pagedFolders(): MutableSharedFlow<Folder> {
        return useOriginalForImg
    }
    /**
     * Inside this lambda, this is still the repository, which FolderFetchLambda receives.
     */
    override suspend fun loadFolder(parentSno: Long?) = api.withDispatcher {
        FolderFetchLambda(this, parentSno)()
    }
    override suspend fun removeFolders(
        folderSnos: List<Long>,
    ): List<Long> = api.withDispatcher {
        removeLikedGoods(folderSnos)
    }
    /**
     * Called directly, without switching dispatcher.
     */
    override suspend fun syncFolder() = webService.getAllLikedGoodsCategory()
    override fun Map<String, Any?>.toRequestBody() : RequestBody {
        // The with block makes the map's toRequestBody resolve to the provider's version; without
        // it this call would resolve to this method and call itself.
        return with(api) { this@toRequestBody.toRequestBody() }
    }
    override suspend fun uploadFolderImage(
        imageUri: Uri,
    ): String = api.withDispatcher {
        // A null upload result is returned as an empty string.
        FolderCoverImageUpload(imageUri).orEmpty()
    }
    /** Deletes the folder (DeleteFolderAction and FolderDeleter call this). */
    override suspend fun getFolderCount(folderSno: Long) {
        api.withDispatcher {
            // Receives the web service, the local store, the Long flow and the user cache along
            // with the folder sno; nothing is returned.
            FolderDeleteLambda(webService, query, it, userQuery, folderSno)()
        }
    }
    override suspend fun updateFolderName(
        folderSno: Long,
        name: String,
        description: String?,
    ) = api.withDispatcher {
        // The repository itself is passed, so the helper can reach its APIs and stores.
        FolderModifyLambda(this, folderSno, name, description)()
    }
    override suspend fun shareFolder(parentSno: Long) = api.withDispatcher {
        FolderMetaFetchLambda(this, parentSno)()
    }
    override fun <T> createApi(inter: Class<T>): T {
        return api.createApi(inter)
    }
    /**
     * Clearing runs on errorContext rather than on the provider's dispatcher.
     */
    override suspend fun clear() {
        withContext(coroutineDelegate.errorContext) {
            query.clearFolders()
        }
    }
    /**
     * Forwards to the injected provider, like createApi.
     */
    override fun createFilePart(
        key: String,
        path: String,
    ): MultipartBody.Part {
        return api.createFilePart(key, path)
    }
}
