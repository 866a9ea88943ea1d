/*
 * Passes the given date, which may be null, to updateBirthday and then refreshes the session.
 */
package app.auth2

import user.UserSession
import java.util.Date

class ExpiryCheckUseCase(
    private val userRepository: UserSession
) {
    suspend fun clearCacheBefore(date: Date?) {
        userRepository.updateBirthday(date)
        userRepository.refreshSession()
    }
}
