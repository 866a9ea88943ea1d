package app.config.source

import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.flow.Flow

/**
 * Every member suspends except observeFolder, which returns a Flow for one folder id.
 */
interface FolderStore {
    suspend fun clearFolders()

    suspend fun deleteByFolderIds(deleteFolderIds: List<Long>)

    suspend fun removeFolderById(id: Long): Any?

    suspend fun getFolder(id: Long): Any?

    suspend fun saveFolders(folders: List<Folder>)

    suspend fun editTitle(id: Long): Any?

    suspend fun insertFolder(folder: Folder): Any?

    suspend fun getFolders(): Any?

    fun observeFolder(id: Long): Flow<Folder>
}
