package app.main

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class BooleanCallLambda(
    val owner: CalbeTorRepository,
    val key: String,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Any failure of the check, other than cancellation, is reported as false.
        return try {
            owner.checker.check(key)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }
}
