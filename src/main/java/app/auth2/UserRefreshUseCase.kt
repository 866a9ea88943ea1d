package app.auth2

import user.UserSession

class UserRefreshUseCase(
    private val userRepository: UserSession
) {

    suspend fun refreshUser(count: Int?) {
        // A null count is passed through unchanged, and the count update finishes before the session refresh
        // starts.
        userRepository.updateCount(count)
        userRepository.refreshSession()
    }
}
