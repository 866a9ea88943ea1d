/*
 * Reads a string from syroLixRepository's flow and, when one is present, emits a deeplink effect
 * built from it.
 */
package app.main

import app.navigation.NavigationRequest.DeeplinkFactory
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class LoadStringLambda(
    val owner: LikedGoodsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = owner.syroLixRepository.flow()
        // The suspended result is cast to String?, so a null result skips the effect below.
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { kotlinx.coroutines.flow.FlowKt.l(flow, it) } as String?
        if (value != null) {
            owner.screenContext.emitEffect(DeeplinkFactory.create(value))
        }
    }
}
