/*
 * Combines a cache database with a retry state provider and nests an abstract counter type.
 */
package com.meltatec.feature.berry.database

import com.meltatec.arch.database.CacheDatabase
import purchase.cache.RetryStateProvider

abstract class InAppBillingDatabaseImpl : CacheDatabase(), RetryStateProvider {
    abstract class DatabaseCallback : CacheDatabase.Counter
}
