package com.garlatec.android.react

import effect.Effect
import app.effect3.EffectHandler
import kotlinx.coroutines.CoroutineScope

internal class ActionInvoker(
    private val handler: EffectHandler<*>?,
    private val effect: Effect
) {
    suspend operator fun CoroutineScope.invoke(): Unit? {
        // A null handler skips the effect and yields null instead of Unit.
        return handler?.handle(effect)
    }
}
