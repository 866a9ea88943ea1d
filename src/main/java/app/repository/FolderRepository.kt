package app.repository

import android.net.Uri
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.dto.folder.FolderMeta
import com.meltatec.feature.commerce.domain.dto.folder.FolderAllLikeGoods
import com.meltatec.feature.commerce.domain.dto.goods.LikedGoods
import kotlinx.coroutines.flow.Flow

interface FolderRepository {

    /**
     * parentSno is nullable here, unlike the folder ids in the other members.
     */
    suspend fun loadFolder(parentSno: Long?): List<Folder>

    fun pagedFolders(): Flow<Folder>

    suspend fun getFolderCount(folderSno: Long): Any?

    suspend fun addFolder(name: String): Folder

    suspend fun moveFolder(folderSno: Long): Any?

    suspend fun updateFolders(sourceFolderSno: Long, folderSnos: List<Long>): Any?

    /** The folder's meta (title, cover image, like count). */
    suspend fun shareFolder(parentSno: Long): FolderMeta

    /** Uploads the cover image; the uploaded image's URL. */
    suspend fun uploadFolderImage(imageUri: Uri): String

    suspend fun updateFolderName(
        folderSno: Long,
        name: String,
        description: String?
    ): Any?

    /** The snos of the folders deleted from now on. */
    fun foldersFlow(): Flow<Long>

    /**
     * folderFlow needs a non-null folderSno, while foldersFlow and pagedFolders take no arguments.
     */
    fun folderFlow(folderSno: Long): Flow<Folder>

    suspend fun reorderFolders(folderSnoList: ArrayList<Folder>): Any?

    /** One page of the liked goods (GET members/me/liked_goods/). */
    suspend fun searchFolders(
        categorySno: Long?,
        lastSno: Long?,
        order: String?,
        deliveryTypeList: List<Int>?,
        extraParams: Map<String, String>
    ): FolderAllLikeGoods

    /** The categories of the liked goods (GET all liked goods category). */
    suspend fun syncFolder(): List<CategoryFilterItem>

    /** One page of the goods liked into one folder (GET members/me/liked_folders/{folder_sno}/). */
    suspend fun getLikedFolderGoods(
        folderSno: Long,
        categorySno: Long?,
        lastSno: Long?,
        order: String?,
        deliveryTypeList: List<Int>?
    ): LikedGoods

    /** The snos of the goods liked now (the like cache). */
    suspend fun loadGoodsSnos(): List<Long>

    /** The snos of the goods that are in the folder now. */
    suspend fun getFolderRegionNoList(folderSno: Long): List<Long>

    suspend fun clear()

    /** Unlikes the goods; the snos that were removed. */
    suspend fun removeFolders(folderSnos: List<Long>): List<Long>

    suspend fun deleteFolder(folderSno: Long): Any?

    suspend fun refreshFolder(folderSno: Long): Any?
}
