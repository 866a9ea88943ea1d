package app.user2

import app.util.DateFormatter
import java.util.Date

/**
 * A command to update the birth date of a user.
 *
 * @property owner The user repository instance used to perform the update operation.
 * @property birthDate The new birth date to be set for the user, can be null.
 */
internal class UpdateBirthDateLambda(
    private val owner: UserRepositoryImpl,
    private val birthDate: Date?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A null birth date is still sent, as an explicit null under "birth_date", rather than
        // omitting the key.
        val map = mapOf("birth_date" to birthDate?.let { birthDate -> DateFormatter.format(birthDate) })
        owner.userApi.updateUser(with(owner) { map.toRequestBody() })
    }
}
