/*
 * Converts between the domain Folder and the cached CacheFolder row for a folder store. Writes
 * turn folder lists or single folders into rows for insertAll or upsert. observeFolders turns a
 * per-folder row Flow back into Folders. The delete and refresh steps stay abstract.
 */
package app.cache.dao

import app.cache3.CacheFolder
import app.config.source.FolderStore
import com.meltatec.feature.ably.domain.dto.folder.Folder
import database.EntityDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

abstract class FolderRepository : EntityDao<CacheFolder>(), FolderStore {

    abstract override suspend fun deleteFolder(sno: Long)

    abstract override suspend fun refreshFolder(sno: Long)

    /**
     * The refresh step runs only after the delete for the same sno has completed.
     */
    override suspend fun updateFolder(sno: Long) {
        deleteFolder(sno)
        refreshFolder(sno)
    }

    override suspend fun saveFolders(folders: List<Folder>) {
        // The target list is preallocated to folders.size, and an empty input still makes one
        // insertAll call with an empty list.
        val entities = folders.mapTo(ArrayList(folders.size)) {
            CacheFolder(
                sno = it.sno,
                goodsImages = it.goodsImages,
                title = it.title,
                countText = it.countText,
                coverImage = it.coverImage,
            )
        }
        insertAll(entities)
    }

    override suspend fun moveFolderItems(sno: Long) {
        refreshFolder(sno)
    }

    abstract fun queryFolders(folderSno: Long): Flow<CacheFolder?>

    abstract suspend fun deleteFolderRows(sno: List<Long>)

    /**
     * filterNotNull drops emissions while no row matches folderSno. distinctUntilChanged then
     * skips a Folder equal to the previous one, so re-queries that leave the row unchanged emit
     * nothing.
     */
    override fun observeFolders(folderSno: Long): Flow<Folder> =
        queryFolders(folderSno)
            .filterNotNull()
            .map {
                Folder(
                    sno = it.sno,
                    goodsImages = it.goodsImages,
                    title = it.title,
                    countText = it.countText,
                    coverImage = it.coverImage,
                )
            }
            .distinctUntilChanged()

    override suspend fun insertFolder(folder: Folder) {
        upsert(
            CacheFolder(
                sno = folder.sno,
                goodsImages = folder.goodsImages,
                title = folder.title,
                countText = folder.countText,
                coverImage = folder.coverImage,
            ),
        )
    }

    override suspend fun deleteFoldersByIds(sno: List<Long>) {
        deleteFolderRows(sno)
    }
}
