/*
 * Lets a ViewModel act as its screen's effect channel, effect handler and coroutine scope by
 * forwarding every call to the ScreenContext it is given. Effects go out through sendAction and
 * come back on the action flow, while executeAction and showDialog suspend for a typed result. The
 * analytics and scope accessors are aliases that ask screenContext again on each call. Clearing
 * the ViewModel closes that context.
 */
package com.meltatec.arch.presentation.viewmodel

import androidx.lifecycle.ViewModel
import app.effect3.Effect2
import app.effect3.EffectChannel
import com.meltatec.arch.analytics.AnalyticsTracker
import com.meltatec.arch.analytics.presentation.AnalyticsPresenter
import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.arch.presentation.effect.EffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseViewModel(
    val screenContext: ScreenContext
) : ViewModel(), EffectHandler, EffectChannel by screenContext {

    override val action: Flow<Effect2> get() = screenContext.action

    override fun sendAction(action: Effect2) = screenContext.sendAction(action)

    /**
     * The bounds require an action that is both an effect and a delegator typed by its result, so
     * T comes straight back from screenContext.
     */
    override suspend fun <A, T> executeAction(action: A): T where A : EffectAction, A : ActionDelegator<T> {
        return screenContext.executeAction(action)
    }

    /** Shows a dialog effect and suspends until the user answers it. */
    suspend fun <A, T> showDialog(dialog: A): T where A : EffectAction, A : ActionDelegator<T> = executeAction(dialog)

    override fun dispose() = screenContext.dispose()

    fun analytics(): AnalyticsTracker = screenContext.analytics()

    fun presentationAnalytics(): AnalyticsPresenter = screenContext.presentationAnalytics()

    val analytics: AnalyticsTracker get() = screenContext.analytics()

    val presentationAnalytics: AnalyticsPresenter get() = screenContext.presentationAnalytics()

    val analyticsTracker: AnalyticsTracker get() = screenContext.analytics()

    val tracker: AnalyticsTracker get() = screenContext.analytics()

    fun analyticsTracker(): AnalyticsTracker = screenContext.analytics()

    /** The screen's scope: lives until the view model is cleared. */
    val scope: CoroutineScope get() = screenContext

    fun scope(): CoroutineScope = screenContext

    val coroutineScope: CoroutineScope get() = screenContext

    val screenScope: CoroutineScope get() = screenContext

    fun sendEffect(action: Effect2) = sendAction(action)

    fun send(action: Effect2) = sendAction(action)

    /**
     * Public so outside code can clear the ViewModel. The screen context is closed before the base
     * ViewModel does its own clearing.
     */
    public override fun onCleared() {
        screenContext.close()
        super.onCleared()
    }

    /**
     * Concrete subclass that adds nothing, usable wherever a plain instance over a given
     * ScreenContext is needed.
     */
    class Wrapper(screenContext: ScreenContext) : BaseViewModel(screenContext)
}
