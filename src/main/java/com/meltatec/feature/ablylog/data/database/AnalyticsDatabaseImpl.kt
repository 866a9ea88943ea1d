/*
 * Abstract database that is also a LoggingProvider; its nested Callback2 is an abstract
 * CacheDatabase.Counter.
 */
package com.meltatec.feature.ablylog.data.database

import app.analytics.LoggingProvider
import com.meltatec.arch.database.CacheDatabase

internal abstract class AnalyticsDatabaseImpl : CacheDatabase(),
    LoggingProvider {
    abstract class Callback2 : CacheDatabase.Counter
}
