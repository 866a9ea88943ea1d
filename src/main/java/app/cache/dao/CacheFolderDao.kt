package app.cache.dao

import app.cache.entity.CacheFolderImage
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import dbsupport.RoomCoroutineHelper
import dbsupport.UpsertAdapter

class CacheFolderDao(
    val database: CoreDatabaseImpl_Impl,
) : FolderImageDaoBase() {
    /**
     * Insert and update adapters share one database instance.
     */
    val upsertAdapter = UpsertAdapter<CacheFolderImage>(
        FolderImageInsertAdapter(database),
        FolderImageUpdateAdapter(database),
    )

    override suspend fun upsert(folderImage: CacheFolderImage): Long =
        RoomCoroutineHelper.call<Long>(database, ComponentItemInsertCallable(this, folderImage))

    /**
     * Unlike the outfit DAO, no row ids are returned.
     */
    override suspend fun insertAll(folderImages: ArrayList<CacheFolderImage>) =
        RoomCoroutineHelper.call<Unit>(database, ComponentListInsertAllCallable(this, folderImages))
}
