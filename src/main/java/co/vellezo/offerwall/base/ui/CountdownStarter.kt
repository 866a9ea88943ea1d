/*
 * Runs the countdown loop for one ad and view holder, suspending until it finishes.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.model.entity.AOAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class CountdownStarter(
    private val controller: AdViewHolder2,
    private val ad: AOAd,
) {
    suspend fun start(scope: CoroutineScope) {
        // coroutineScope gives CountdownLoop a new child scope, so this call returns only after
        // the loop stops or is cancelled.
        coroutineScope(CountdownLoop(controller, ad))
    }
}
