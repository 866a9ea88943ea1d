package app.injection

import app.activity.IntentLauncher
import app.coroutine.cartWebIntent
import app.navigation.NavigationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CartIconLoadLambda(private val host: BaseActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Receiver is ignored; each call opens the cart the same way, from the CARTICON entry.
        IntentLauncher.launchEffect(host, NavigationRequest.cartWebIntent("CARTICON"))
    }

    /** Runs this in the given scope (the activity's lifecycle scope). */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke(this) }
}
