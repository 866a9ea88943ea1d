/*
 * Passes the stored effect to an optional handler when invoked inside a coroutine scope.
 */
package com.garlatec.android.react

import app.effect3.Effect2
import app.effect3.EffectHandler
import kotlinx.coroutines.CoroutineScope

internal class ActionInvoker(
    private val handler: EffectHandler<*>?,
    private val effect: Effect2
) {
    suspend operator fun CoroutineScope.invoke(): Unit? {
        // Returns null without handling the effect when no handler was given.
        return handler?.handle(effect)
    }
}
