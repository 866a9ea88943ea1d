/*
 * Signs a user up through an external sign-in channel and then resets local state in a fixed
 * order: fetchNow, a cache clear, a session refresh, and removal of a stored message. Everything
 * runs inside one suspend call, and the refreshed user, which may be null, is returned.
 */
package app.auth2

import app.account.AccountRepository
import channel.SignChannel
import com.meltatec.arch.user.entity.User
import app.repository.MessageRepository
import app.repository.TimeSource2
import user.UserSession

class HomeLoader(
    private val tokenRepository: AccountRepository,
    private val clearUserRelateCacheDataUseCase: ClearUserRelateCacheDataUseCase,
    private val userRepository: UserSession,
    private val notificationRepository: TimeSource2,
    private val screenRepository: MessageRepository
) {
    suspend fun loadHome(
        authVendor: SignChannel,
        redirectUrl: String,
        idToken: String?,
        accessToken: String?,
        errorKey: String? = "TODAY",
        optIn: Boolean = true,
        providerId: String? = null,
        skipVerification: Boolean = false,
        isCompanyStaff: Boolean = false,
        notificationNotification: Boolean? = null,
        pushNotification: Boolean? = null
    ): User? {
        // If signUp throws, caches and history are left untouched.
        if (!skipVerification) {
            // The arguments are positional, and the null sits between optIn and providerId, so
            // reordering them would shift values into the wrong slots.
            tokenRepository.signUp(
                authVendor,
                redirectUrl,
                idToken,
                accessToken,
                optIn,
                null,
                providerId,
                isCompanyStaff,
                notificationNotification,
                pushNotification
            )
        }

        notificationRepository.fetchNow()
        // This runs after fetchNow and before refreshSession, so moving it changes which of those
        // calls happens before the caches are cleared.
        clearUserRelateCacheDataUseCase.clearAll()
        val user = this.userRepository.refreshSession()

        user?.email

        // With the default errorKey, the message stored under "TODAY" is deleted; passing null
        // keeps all stored messages.
        errorKey?.let { screenRepository.deleteMessage(it) }

        return user
    }
}
