package app.auth.repository

internal class LogOutLambda(
    private val repository: SignInRepository,
) {
    suspend operator fun invoke() {
        // Delegates straight to the token API and returns nothing, discarding any result.
        repository.tokenApi.logOut()
    }
}
