/*
 * Bundles the settings, account, session, data-source and message repositories plus a context
 * holder, passed as one value so ConfigSyncJob reaches each through its fields.
 */
package app.auth2

import app.account.AccountRepository
import app.flow2.ContextHolder
import app.repository.DataSourceProvider
import app.repository.MessageRepository
import app.repository.SettingsRepository
import user.UserSession

class SyncDependencies(
    val configRepository: SettingsRepository,
    val tokenRepository: AccountRepository,
    val userRepository: UserSession,
    val laboratoryRepository: DataSourceProvider,
    val screenRepository: MessageRepository,
    val coroutineDelegate: ContextHolder,
)
