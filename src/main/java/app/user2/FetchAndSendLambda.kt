package app.user2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * A suspend lambda that reads the current user serial number (sno) and passes it,
 * together with [value], to the local user store.
 *
 * @property owner The user repository instance that holds the local store and the sno flow.
 * @property value The value handed to the store update.
 */
internal class FetchAndSendLambda(
    private val owner: UserRepositoryImpl,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = owner.userLocalStore
        // first() suspends until the sno flow emits once, then stops collecting; later sno changes
        // are not seen here.
        val sno = owner.snoFlow.first()
        store.updateUserBy(sno, UpdateValueLambda(value))
    }
}
