/*
 * Room DAO for CacheCouponIssue rows, where single and list writes each run their callable through
 * CoroutinesRoom.execute inside a database transaction, and insert just forwards to upsert.
 */
package app.cache.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.cache3.CacheCouponIssue

class CacheFolderDao(
    @JvmField val database: RoomDatabase,
) : CouponIssueDao() {
    @JvmField val __db: RoomDatabase = database

    @JvmField val __insertAdapterOfCacheCouponIssue = EntityUpsertionAdapter<CacheCouponIssue>(
        CouponIssueInsertAdapter(database),
        CouponIssueUpdateAdapter(database),
    )

    override suspend fun upsert(entity: CacheCouponIssue) {
        CoroutinesRoom.execute(database, true, ComponentItemInsertCallable(this, entity))
    }

    override suspend fun insert(entity: CacheCouponIssue) = upsert(entity)

    override suspend fun insertAll(entities: List<CacheCouponIssue>) {
        // The list is copied into a new ArrayList, so later changes by the caller don't reach the
        // callable.
        CoroutinesRoom.execute(database, true, ComponentListInsertAllCallable(this, ArrayList(entities)))
    }
}
