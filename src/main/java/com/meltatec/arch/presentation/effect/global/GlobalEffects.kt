package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget

/** Opening one of the app's sheets or screens by [NavigationTarget]. */
object GlobalEffects {

    /**
     * Opens [target] with [args]; [requestKey] names the request the result answers, and
     * [resultListener] gets the result the target hands back.
     */
    class FilterSingleEffect(
        val target: NavigationTarget,
        val args: Map<String, Any?>? = null,
        val requestKey: Any? = null,
        val resultListener: ((Map<String, Any?>) -> Unit)? = null,
    ) : EffectAction()
}
