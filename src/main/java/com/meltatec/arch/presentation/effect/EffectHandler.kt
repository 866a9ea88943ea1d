package com.meltatec.arch.presentation.effect

import app.effect3.Effect2
import com.meltatec.arch.presentation.delegator.ActionDelegator
import kotlinx.coroutines.flow.Flow

/** The view-model side of a screen's effects: sends them and exposes the stream the screen reads. */
interface EffectHandler {

    val action: Flow<Effect2>

    fun sendAction(action: Effect2)

    /** Sends [action] and suspends until the screen answers it (a dialog's button, a picked value). */
    suspend fun <A, T> executeAction(action: A): T where A : EffectAction, A : ActionDelegator<T>

    /** Reports the effects sent but never carried out by the screen. */
    fun dispose()
}
