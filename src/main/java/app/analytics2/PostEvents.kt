package app.analytics2

import app.analytics.CacheLogging

/** Sends one batch of stored log rows; the store deletes the batch only after this returns. */
typealias PostEvents = suspend (batch: List<CacheLogging>) -> Unit
