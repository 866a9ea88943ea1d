package com.meltatec.arch.database

import androidx.room.RoomDatabase

abstract class CacheDatabase : RoomDatabase() {
    interface Factory {
        fun <T : CacheDatabase> create(clazz: Class<T>, nameSuffix: String): T
    }

    /**
     * The factory calls count() once on creation to open the database eagerly.
     */
    abstract fun getCounter(): Counter

    interface Counter {
        fun count(): Int
    }
}
