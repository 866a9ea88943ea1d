/*
 * A suspend function object that fetches an anonymous token through the owner's tokenApi and
 * returns only its token string.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

class AnonymousTokenAction(
    private val owner: SignInRepository
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        return owner.tokenApi.getAnonymousToken().token
    }
}
