/*
 * Deletes the account through the token API, sending a reason code and a free-text reason as a
 * two-entry map encoded by the repository's toRequestBody; either value may be null.
 */
package app.auth.repository

import kotlinx.coroutines.CoroutineScope

internal class UnregisterLambda(
    private val repository: SignInRepository,
    private val reasonCode: Int?,
    private val reason: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.tokenApi.unregister(
            with(repository) { (
                mapOf(
                    "reason_code" to reasonCode,
                    "reason" to reason
                )
            ).toRequestBody() }
        )
    }
}
