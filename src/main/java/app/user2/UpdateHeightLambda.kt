package app.user2

/**
 * A function that updates the height of a user by sending a request to the user API.
 *
 * @param owner The UserRepositoryImpl instance to use for updating the user's height.
 * @param height The new height to set for the user, can be null.
 */
internal class UpdateHeightLambda(
    private val owner: UserRepositoryImpl,
    private val height: Int?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // A null height is still sent under "height" rather than being left out.
        owner.userApi.updateUser(with(owner) { mapOf("height" to height).toRequestBody() })
    }
}
