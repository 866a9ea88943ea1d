package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.ValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ValueRepositoryImpl(
    private val valueLocalDataSource: PrefsAccessorHolder,
    private val coroutineDispatcher: CoroutineDispatcher
) : ValueRepository {

    override suspend fun getString(key: String): String? {
        // Any failure in the read, cancellation included, becomes null; setString and clear let
        // exceptions reach the caller.
        return runCatching {
            withContext(coroutineDispatcher) { valueLocalDataSource.getString(key) }
        }.getOrNull()
    }

    override suspend fun setString(key: String, value: String) {
        withContext(coroutineDispatcher) { valueLocalDataSource.setString(key, value) }
    }

    override suspend fun clear() {
        withContext(coroutineDispatcher) { valueLocalDataSource.clear() }
    }
}
