/*
 * Calls the token API's logOut as a deferred suspend action and ignores the scope.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

internal class LogOutLambda(
    private val repository: SignInRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.tokenApi.logOut()
    }
}
