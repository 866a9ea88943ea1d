/*
 * Declares an abstract database base that extends CacheDatabase and implements
 * BroadcastSnoKeyFunction, with a nested abstract callback type implementing
 * CacheDatabase.Counter.
 */
package com.meltatec.feature.ably.database.impl.cache.config

import app.cache.home.BroadcastSnoKeyFunction
import com.meltatec.arch.database.CacheDatabase

abstract class CoreDatabaseImpl : CacheDatabase(), BroadcastSnoKeyFunction {
    abstract class DatabaseCallback : CacheDatabase.Counter
}
