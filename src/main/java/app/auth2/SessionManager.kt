/*
 * Logs a user in with a username and password, then runs the same reset steps as sign-up:
 * fetchNow, a cache clear and a session refresh. It also sets a settings flag to false and deletes
 * the message under errorKey when one is given.
 */
package app.auth2

import app.account.AccountRepository
import channel.SignChannel
import com.meltatec.arch.user.entity.User
import app.repository.MessageRepository
import app.repository.SettingsRepository
import app.repository.TimeSource2
import user.UserSession

class SessionManager(
    private val tokenRepository: AccountRepository,
    private val userRepository: UserSession,
    private val clearUserRelateCacheDataUseCase: ClearUserRelateCacheDataUseCase,
    private val notificationRepository: TimeSource2,
    private val configRepository: SettingsRepository,
    private val screenRepository: MessageRepository
) {
    suspend fun loadSession(
        username: String,
        password: String,
        errorKey: String?,
        skipLogin: Boolean
    ): User? {
        if (!skipLogin) {
            // If logIn throws, no later step runs.
            tokenRepository.logIn(username, password)
        }

        notificationRepository.fetchNow()
        clearUserRelateCacheDataUseCase.clearAll()

        val user = userRepository.refreshSession()
        // The flag is reset even when refreshSession returns null.
        configRepository.setFlag(false)

        errorKey?.let { screenRepository.deleteMessage(it) }

        return user
    }
}
