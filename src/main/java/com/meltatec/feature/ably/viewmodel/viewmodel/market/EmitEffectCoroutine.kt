/*
 * Sends a new GlobalEffect.Action through the view model's sendAction on each emitEffect call.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.arch.presentation.effect.global.GlobalEffect

class EmitEffectCoroutine(
    private val model: MarketDetailViewModel,
) {

    suspend fun emitEffect(isPush: Boolean) {
        model.sendAction(GlobalEffect.Action())
    }
}
