package session

import app.config2.SuspendingAuthProvider
import app.flow2.ContextHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import storage.datastore.DataStorePreferences

/**
 * Tells whether this run of the app is the first one after install (the install session): the
 * deferred deep link is fetched, the install is tracked and first-run popups are skipped only
 * then. [initialize] reads the install mark once at start-up; InitOnceOnlyForInstallUserUseCase
 * writes it, so every later run is not an install session.
 */
class AppSessionProvider(
    private val preferenceProvider: DataStorePreferences,
    coroutineDelegate: ContextHolder,
) : SuspendingAuthProvider {
    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    private val started = CompletableDeferred<Deferred<Boolean>>()

    /** Reads the install mark; the answer is kept for the whole run. Only the first call counts. */
    fun initialize() {
        if (started.isCompleted) return
        started.complete(scope.async { preferenceProvider.getBoolean(KEY_INSTALLED).first() != true })
    }

    /** True in the install session. Waits for [initialize]. */
    override suspend fun loadToken(): Boolean = started.await().await()

    override suspend fun refreshToken(): Boolean = loadToken()

    /** The answer when it is known already, or null while start-up is still reading it. */
    override suspend fun fetchCachedToken(): Boolean? {
        if (!started.isCompleted) return null
        val session = started.await()
        return if (session.isCompleted) session.await() else null
    }

    /** Forgets the install mark, so the next run counts as an install session again. */
    override fun clearToken() {
        scope.launch { preferenceProvider.edit { putBoolean(KEY_INSTALLED, null) } }
    }

    /** Writes the install mark. */
    suspend fun markInstalled() {
        preferenceProvider.edit { putBoolean(KEY_INSTALLED, true) }
    }

    companion object {
        const val KEY_INSTALLED = "IS_INSTALLED_USER"
    }
}
