package app.analytics

import analytics.cachelog.dao.CacheLoggingDaoBase

/**
 * Implementations supply the CacheLoggingDaoBase instance that callers reach through logging.
 */
interface LoggingProvider {

    val logging: CacheLoggingDaoBase
}
