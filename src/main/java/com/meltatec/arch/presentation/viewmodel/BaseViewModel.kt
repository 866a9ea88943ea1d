package com.meltatec.arch.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.meltatec.arch.analytics.AnalyticsTracker
import com.meltatec.arch.analytics.presentation.AnalyticsPresenter
import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.arch.presentation.effect.EffectHandler
import kotlinx.coroutines.flow.Flow

/**
 * Every EffectHandler member forwards to screenContext, so action flow, effects and disposal are
 * shared with whatever else holds the same context.
 */
abstract class BaseViewModel(
    val screenContext: ScreenContext
) : ViewModel(), EffectHandler {

    override val action: Flow<EffectAction> get() = screenContext.action

    override fun sendAction(action: EffectAction) = screenContext.sendAction(action)

    override suspend fun <A, T> executeAction(action: A): T where A : EffectAction, A : ActionDelegator<T> {
        return screenContext.executeAction(action)
    }

    override fun dispose() = screenContext.dispose()

    fun analytics(): AnalyticsTracker = screenContext.analytics()

    fun presentationAnalytics(): AnalyticsPresenter = screenContext.presentationAnalytics()

    /**
     * Made public so code outside a ViewModel subclass can call it; the context is closed before
     * the base ViewModel clears its own state.
     */
    public override fun onCleared() {
        screenContext.close()
        super.onCleared()
    }

    /**
     * Concrete subclass adding nothing, so a ScreenContext can back a ViewModel without declaring
     * a new type.
     */
    class Wrapper(screenContext: ScreenContext) : BaseViewModel(screenContext)
}
