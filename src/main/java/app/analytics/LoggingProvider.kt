package app.analytics

import analytics.cachelog.dao.CacheLoggingDaoBase

/**
 * Implementations supply the CacheLoggingDaoBase instance that callers reach through getLogging().
 */
interface LoggingProvider {

    fun getLogging(): CacheLoggingDaoBase
}
