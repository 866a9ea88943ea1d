package app.config.source

import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.flow.Flow

/**
 * The cached like folders (app.cache.dao.FolderRepository) and the folder of each liked goods.
 * Every member suspends except observeFolders, which returns a Flow for one folder id.
 */
interface FolderStore {
    suspend fun clearFolders()

    /** Deletes the folder's row and reloads it. */
    suspend fun updateFolder(sno: Long)

    suspend fun deleteFolder(sno: Long)

    suspend fun refreshFolder(sno: Long)

    suspend fun saveFolders(folders: List<Folder>)

    suspend fun moveFolderItems(sno: Long)

    fun observeFolders(folderSno: Long): Flow<Folder>

    suspend fun insertFolder(folder: Folder)

    suspend fun deleteFoldersByIds(sno: List<Long>)

    /** The snos of the liked goods. */
    suspend fun getLikedGoodsSnos(): List<Long>

    /** The snos of the goods liked into the folder. */
    suspend fun getFolderLikedGoodsSnos(folderId: Long): List<Long>
}
