/*
 * Writes a boolean user value to the repository, then refreshes it, in that order.
 */
package user

import userdata.UserRepository

class UpdateUserUseCase(val userRepository: UserRepository) {

    suspend operator fun invoke(value: Boolean) {
        userRepository.update(value)
        userRepository.refresh()
    }
}
