package database

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Upsert

/**
 * Base of the cache DAOs: writes of one entity type [T]. A row with the same primary key is
 * replaced.
 */
abstract class EntityDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(entities: List<T>)

    @Upsert
    abstract suspend fun upsert(entity: T)
}
