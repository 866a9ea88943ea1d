/*
 * Runs as a suspend lambda that opens the cart web intent, tagged "CARTICON", through
 * IntentLauncher from the fragment's host activity.
 */
package app.ui3

import app.coroutine.cartWebIntent
import app.activity.IntentLauncher
import app.navigation.NavigationRequest
import kotlinx.coroutines.CoroutineScope

class CartIconLaunchLambda(val fragment: BaseFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // requireActivity throws when the fragment is not attached, so this must run while it is
        // attached.
        val currentActivity = fragment.requireActivity()

        IntentLauncher.launchEffect(
            currentActivity,
            NavigationRequest.cartWebIntent("CARTICON")
        )
    }
}
