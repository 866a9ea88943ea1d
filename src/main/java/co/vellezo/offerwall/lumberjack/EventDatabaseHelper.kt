/*
 * Keeps events as JSON text in one SQLite table, each row with an auto-increment _id and a
 * creation time in milliseconds, indexed for ordering. Every public operation opens the database
 * for one statement and closes the helper afterwards. On any exception it closes, deletes the
 * database file and rethrows, so the next open recreates an empty table through onCreate.
 * getEvents returns rows oldest first with their _id, which deleteEventsUpTo takes as an inclusive
 * upper bound.
 */
package co.vellezo.offerwall.lumberjack

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.storage.StorageManager
import co.vellezo.offerwall.lumberjack.data.dto.EventData
import co.vellezo.offerwall.lumberjack.data.dto.EventTableData
import java.io.File

internal class EventDatabaseHelper(val context: Context) : SQLiteOpenHelper(context, DATABASE_FILE_NAME, null, DATABASE_VERSION) {
    companion object {
        private const val DATABASE_FILE_NAME = "vellezo.lumberjack"
        /**
         * Raising this value makes onUpgrade drop and recreate the table, discarding every stored
         * event.
         */
        private const val DATABASE_VERSION = 4

        private val createTableSql =
            """
                CREATE TABLE events (
                    _id INTEGER PRIMARY KEY AUTOINCREMENT,
                    data TEXT NOT NULL,
                    created_at INTEGER NOT NULL
                );
            """.trimIndent()
        private val createIndexSql = """
                CREATE INDEX IF NOT EXISTS time_idx ON events (
                    created_at
                );
            """.trimIndent()

        private val dropTableSql = """
                DROP TABLE IF EXISTS events;
            """.trimIndent()

        /**
         * Returns the single COUNT(*) value, or -1 when the cursor has no first row; use closes
         * the cursor either way.
         */
        fun countRows(database: SQLiteDatabase): Int {
            database.rawQuery("SELECT COUNT(*) FROM events", null).use { cursor ->
                if (cursor.moveToFirst())
                    return cursor.getInt(0)
            }
            return -1
        }
    }

    /**
     * Resolved on the first getDatabaseFile call and reused afterwards.
     */
    private val databaseFileLazy = lazy(DatabaseFileProvider(this))

    fun getDatabaseFile(): File {
        return databaseFileLazy.value
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(createTableSql)
        db.execSQL(createIndexSql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(dropTableSql)
        db.execSQL(createTableSql)
        db.execSQL(createIndexSql)
    }

    fun insertEvent(data: EventData): Long {
        // Skips the insert when the database file is larger than the free space (counted as at least 20 MiB)
        if (getDatabaseFile().exists()) {
            // This is 20 MiB (20 × 1024 × 1024 bytes), used as a floor for the measured free
            // space.
            val safeMinimumAllocatableBytes = 20971520L
            // From API 26 the allocatable bytes of the file's volume are used, falling back to
            // usableSpace if that call throws.
            val bytesAvailable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val id = storageManager.getUuidForPath(getDatabaseFile())
                try {
                    storageManager.getAllocatableBytes(id)
                } catch (e: java.lang.Exception) {
                    getDatabaseFile().usableSpace
                }
            } else {
                getDatabaseFile().usableSpace
            }

            // Example: 5 MiB reported free is raised to 20 MiB, so a 25 MiB file makes the method
            // return -1 without inserting, while a 15 MiB file is allowed.
            val optimizedFreeSpace = bytesAvailable.coerceAtLeast(safeMinimumAllocatableBytes)
            if (optimizedFreeSpace < getDatabaseFile().length()) {
                return -1
            }
        }
        val json = EventDataJson.json.encodeToString(EventData.serializer(), data)
        // On failure the database file is deleted before the exception is rethrown
        try {
            writableDatabase.use { db ->
                val values = ContentValues().apply {
                    put("data", json)
                    put("created_at", System.currentTimeMillis())
                }
                // Returns the new row's _id, or -1 from insert on error, which callers cannot tell
                // apart from the space check above.
                return db.insert("events", null, values)
            }
        } catch (exception: Exception) {
            close()
            getDatabaseFile().delete()
            throw exception
        } finally {
            close()
        }
    }

    fun getEvents(limit: Int): ArrayList<EventTableData> {
        val arrayList: ArrayList<EventTableData> = ArrayList()
        try {
            readableDatabase.use { db ->
                db.rawQuery(
                    """
                    SELECT * FROM events ORDER BY created_at ASC LIMIT $limit
                    """.trimIndent(),
                    null
                ).use { cursor ->
                    val columnIdIndex = cursor.getColumnIndex("_id")
                    val columnDataIndex = cursor.getColumnIndex("data")
                    val columnCreatedAtIndex = cursor.getColumnIndex("created_at")
                    while (cursor.moveToNext()) {
                        // If any of the three columns is missing from the result, every row is
                        // skipped without logging.
                        if (columnIdIndex != -1 && columnDataIndex != -1 && columnCreatedAtIndex != -1) {
                            try {
                                val id: Int = cursor.getInt(columnIdIndex)
                                val eventJson = cursor.getString(columnDataIndex)
                                val createdAt = cursor.getLong(columnCreatedAtIndex)
                                val data = EventDataJson.decodeEventData(eventJson)
                                arrayList.add(EventTableData(id, data, createdAt))
                            } catch (exception: Exception) {
                                LumberjackLog.logError("getEventTableData Error", exception)
                            }
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            close()
            getDatabaseFile().delete()
            throw exception
        } finally {
            close()
        }
        return arrayList
    }

    fun countEvents(): Int {
        try {
            readableDatabase.use { db ->
                return countRows(db)
            }
        } catch (exception: Exception) {
            close()
            getDatabaseFile().delete()
            throw exception
        } finally {
            close()
        }
    }

    /**
     * Removes rows whose _id is less than or equal to id, with id inlined into the where clause,
     * and returns the count removed.
     */
    fun deleteEventsUpTo(id: Int): Int {
        try {
            writableDatabase.use { db ->
                return db.delete("events", "_id <= $id", null)
            }
        } catch (exception: Exception) {
            close()
            getDatabaseFile().delete()
            throw exception
        } finally {
            close()
        }
    }
}
