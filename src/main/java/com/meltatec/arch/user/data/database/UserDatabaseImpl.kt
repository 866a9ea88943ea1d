/*
 * Declares the abstract cache database that is also a MeasureSource, plus an abstract Counter
 * helper type.
 */
package com.meltatec.arch.user.data.database

import app.user.cache.MeasureSource
import com.meltatec.arch.database.CacheDatabase

abstract class UserDatabaseImpl : CacheDatabase(), MeasureSource {
    abstract class DatabaseHelper : CacheDatabase.Counter
}
