/*
 * Wraps a ValueLocalDataSource in suspend calls that each run on the injected dispatcher.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.ValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ValueRepositoryImpl(
    internal val localDataSource: ValueLocalDataSource,
    private val coroutineDispatcher: CoroutineDispatcher
) : ValueRepository {

    override suspend fun getString(key: String): String? {
        // Any exception thrown while loading, cancellation included, becomes null, so callers
        // cannot tell a failure from a missing key.
        return runCatching {
            withContext(coroutineDispatcher) { PrefsStringLoader(this@ValueRepositoryImpl, key).load() }
        }.getOrNull()
    }

    override suspend fun setString(key: String, value: String) {
        // Unlike getString, failures here propagate to the caller.
        withContext(coroutineDispatcher, sendRequest(this, key, value))
    }

    override suspend fun clear() {
        withContext(coroutineDispatcher) { ClearPrefsAction(this@ValueRepositoryImpl).run() }
    }
}
