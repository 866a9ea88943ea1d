package com.meltatec.arch.user.data.database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

/**
 * The user database's connection check: runs a query that yields one constant row and returns its
 * first column, or 0 if the cursor has no row.
 */
class UserDatabaseHelperImpl(private val database: RoomDatabase) : UserDatabaseImpl.DatabaseHelper() {
    override fun count(): Int {
        val sql = "SELECT 1"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = query(database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
