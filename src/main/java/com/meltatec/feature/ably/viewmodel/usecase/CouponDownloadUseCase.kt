package com.meltatec.feature.ably.viewmodel.usecase

import com.meltatec.arch.user.entity.User
import user.UserSession

class CouponDownloadUseCase(
    private val userRepository: UserSession,
    private val goToSignUseCase: AuthRequester,
) {

    /**
     * Throws when no current user exists. An anonymous user is swapped for the requestAuth()
     * result before onResult runs.
     */
    suspend fun requireUser(onResult: (User) -> Unit) {
        val user = (userRepository.getCurrentUser()
            ?: throw NullPointerException("cachedUser is null")).let {
            if (it.isAnonymous) {
                goToSignUseCase.requestAuth()
            } else {
                it
            }
        }
        onResult(user)
    }

    /**
     * The member [requireUser] settles on (an anonymous user signs in first), as a result: a failed
     * or cancelled sign-in is the failure.
     */
    suspend fun getIsMember(): Result<User> = runCatching {
        var member: User? = null
        requireUser { member = it }
        checkNotNull(member)
    }
}
