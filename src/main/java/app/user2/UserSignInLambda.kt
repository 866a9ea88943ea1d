package app.user2

import com.meltatec.arch.user.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * This class handles the sign-in process for a user: it records sign-in data in the
 * preferences, then saves the user and its serial number in the local user store.
 *
 * @property user The signed-in user.
 * @property owner The user repository instance used for user management.
 */
internal class UserSignInLambda(
    private val user: User,
    private val owner: UserRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The preference edit runs to completion before anything is written to the local user store.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val store = owner.userLocalStore
        owner.preferenceStore.edit {
            putString("USER_SNO", user.sno)
            // Anonymous users only get their sno saved; the sign-in record and payment reset are
            // skipped.
            if (user.isAnonymous) {
                return@edit
            }
            putBoolean("HAS_SIGN_IN_RECORD", true)
            if (!user.isAblyPayResetTarget) {
                return@edit
            }
            // Clear the saved payment type only if it has never been cleared before
            if (owner.preferenceStore.getBoolean("CLEAR_PAYMENT_TYPE").firstOrNull() == null) {
                // Setting this flag makes later sign-ins skip the block, so the payment type is
                // cleared at most once.
                putBoolean("CLEAR_PAYMENT_TYPE", true)
                putString("KEY_PAYMENT_TYPE", null)
            }
        }
        store.saveUser(user)
        store.saveSno(user.sno)
    }
}
