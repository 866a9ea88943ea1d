/*
 * Implementers hand out the RetryRepository holding retry state.
 */
package purchase.cache

import app.retry.cache.RetryRepository

interface RetryStateProvider {
    fun getRetryState(): RetryRepository
}
