/*
 * Runs one sync pass: handles messages, updates settings and logs out in that order, then starts
 * four loads concurrently in the injected scope and awaits them after the data sources are
 * initialised.
 */
package app.auth2

import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ConfigSyncJob(
    private val scope: CoroutineScope,
    private val deps: SyncDependencies,
    private val sessionKey: String?,
    private val syncCallback: suspend (User?) -> Unit,
) {

    suspend fun run(): SyncConfig {
        deps.screenRepository.handleMessage()

        // run returns this value, not the results of the later settings loads.
        val config = deps.configRepository.updateSettings()
        deps.tokenRepository.logOut()
        if (sessionKey != null) {
            deps.screenRepository.deleteMessage(sessionKey)
        }

        // The remaining loads run in parallel and are awaited below
        val userLoad = scope.async { deps.userRepository.refreshSession() }
        val configChange = scope.async { deps.configRepository.changeSettings() }
        val configRefresh = scope.async { deps.configRepository.handleSettings() }
        val configLoad = scope.async { deps.configRepository.fetchSettings() }

        deps.laboratoryRepository.initSources()

        // The callback gets the refreshed user before the other three loads are awaited, so those
        // may still be running.
        syncCallback(userLoad.await())
        configChange.await()
        configRefresh.await()
        configLoad.await()

        return config
    }
}
