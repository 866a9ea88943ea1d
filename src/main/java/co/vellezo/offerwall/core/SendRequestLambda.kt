package co.vellezo.offerwall.core

import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is sent until the returned block runs in a coroutine scope.
 */
internal fun sendRequest(
    repository: ValueRepositoryImpl,
    id: String,
    value: String,
): suspend CoroutineScope.() -> Unit =
    {
        // the local data source is always the prefs-backed one
        repository.localDataSource as PrefsAccessor
        PrefsStore.put(id, value)
    }
