package app.deeplink2

import com.garlatec.android.util.DeeplinkManager
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the login status check of the [DeeplinkManager] inside a coroutine.
 */
internal class DeeplinkSessionLambda(
    private val manager: DeeplinkManager
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns checkLoginStatus's result typed as Any?, so callers must cast it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return manager.loginRepository.checkLoginStatus()
    }
}
