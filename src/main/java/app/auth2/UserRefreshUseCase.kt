package app.auth2

import user.UserSession

class UserRefreshUseCase(
    private val userRepository: UserSession
) {

    suspend fun refreshUser(count: Int?) {
        // A null count is passed through unchanged, and render finishes before refreshToken
        // starts.
        userRepository.render(count)
        userRepository.refreshToken()
    }
}
