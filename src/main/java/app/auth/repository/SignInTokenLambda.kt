/*
 * Performs an email and password sign-in through the repository's tokenApi and returns only the
 * token string from the response.
 */
package app.auth.repository

import com.meltatec.feature.auth.data.dao.sign.RequestSignIn
import kotlinx.coroutines.CoroutineScope

/**
 * Shaped as a suspend block taking a CoroutineScope, so it can be passed to withContext.
 */
class SignInTokenLambda(
        private val repository: SignInRepository,
        private val email: String,
        private val password: String
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        // Only the token field is returned; the rest of the response is dropped.
        return repository.tokenApi.signIn(RequestSignIn(email, password)).token
    }
}
