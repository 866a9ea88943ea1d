package app.repository

import android.net.Uri
import com.meltatec.feature.ably.domain.dto.folder.Folder
import kotlinx.coroutines.flow.Flow
import app.functions.j1_2

interface FolderRepository {

    /**
     * parentSno is nullable here and in searchFolders, unlike the folder ids in the other members.
     */
    suspend fun loadFolder(parentSno: Long?): Any?

    fun pagedFolders(): j1_2

    suspend fun getFolderCount(): Any?

    suspend fun addFolder(name: String): Any?

    suspend fun moveFolder(folderSno: Long): Any?

    suspend fun updateFolders(sourceFolderSno: Long, folderSnos: List<*>): Any?

    suspend fun shareFolder(parentSno: Long): Any?

    suspend fun uploadFolderImage(imageUri: Uri): Any?

    suspend fun updateFolderName(
        folderSno: Long,
        name: String,
        description: String?
    ): Any?

    fun foldersFlow(): j1_2

    /**
     * folderFlow needs a non-null folderSno, while foldersFlow and pagedFolders take no arguments.
     */
    fun folderFlow(folderSno: Long): Flow<Folder>

    suspend fun reorderFolders(folderSnoList: List<*>): Any?

    suspend fun searchFolders(
        parentSno: Long?,
        categorySno: Long?,
        newFolderStatus: String?,
        categorySnos: List<*>?,
        params: Map<*, *>
    ): Any?

    suspend fun syncFolder(): Any?

    suspend fun clear()

    /**
     * removeFolders takes an ArrayList, whereas updateFolders and reorderFolders accept any List.
     */
    suspend fun removeFolders(folderSnos: ArrayList<*>): Any?

    suspend fun deleteFolder(folderSno: Long): Any?

    suspend fun refreshFolder(folderSno: Long): Any?
}
