/*
 * Publishes a Unit on the optional event hub whenever the app bar offset flow emits, for as long
 * as the given scope stays active.
 */
package goodsdetail.ui

import app.deeplink2.AppBarOffsetLambda
import app.ui2.EventHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AppBarScrollCollector(
    private val host: GoodsDetailTabsBinder,
    private val signal: EventHub<Unit>?
) {
    fun collect(scope: CoroutineScope) {
        kotlinx.coroutines.flow.FlowKt.h(callbackFlow(AppBarOffsetLambda(host.binding.appBar)))
            .onEach {
                // With no hub or emitter, each emission is dropped silently.
                signal?.emitter?.publish(Unit)
            }.launchIn(scope)
    }
}
