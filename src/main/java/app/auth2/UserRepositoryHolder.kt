/*
 * Only exposes the given user session as a public read-only property.
 */
package app.auth2

import user.UserSession

class UserRepositoryHolder(
    val userRepository: UserSession
) {
}
