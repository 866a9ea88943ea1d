package com.meltatec.arch.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.effect3.Effect2
import app.effect3.EffectChannel
import app.effect3.EffectChannelImpl
import com.meltatec.arch.analytics.AnalyticsTracker
import com.meltatec.arch.analytics.presentation.AnalyticsPresenter
import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.arch.presentation.effect.EffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * What a screen's view model works in: the screen's saved state, its analytics, a coroutine scope
 * that lives as long as the view model, and the channel of effects the screen carries out.
 */
open class ScreenContext(
    val savedStateHandle: SavedStateHandle,
    val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineContext = Dispatchers.Main.immediate,
    private val effectChannel: EffectChannel = EffectChannelImpl(),
) : CoroutineScope, EffectHandler, EffectChannel by effectChannel, Closeable {

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher

    override val action: Flow<Effect2> get() = effects()

    val vmScope: CoroutineScope get() = this

    override fun sendAction(action: Effect2) = emit(action)

    fun sendEffect(action: Effect2) = sendAction(action)

    override suspend fun <A, T> executeAction(action: A): T where A : EffectAction, A : ActionDelegator<T> =
        processEffect(coroutineContext, action)

    /** Shows a dialog effect and suspends until the user answers it. */
    suspend fun <A, T> showDialog(dialog: A): T where A : EffectAction, A : ActionDelegator<T> = executeAction(dialog)

    override fun dispose() = checkUnconsumed()

    fun analytics(): AnalyticsTracker = analyticsTracker

    fun presentationAnalytics(): AnalyticsPresenter = analyticsTracker

    override fun close() {
        dispose()
        cancel()
    }
}
