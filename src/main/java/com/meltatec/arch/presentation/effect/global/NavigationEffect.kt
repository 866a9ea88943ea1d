package com.meltatec.arch.presentation.effect.global

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.effect.EffectAction
import com.meltatec.arch.presentation.viewmodel.navigation.NavigationTarget

/** Opens one of the app's sheets or screens by [NavigationTarget]. */
sealed class NavigationEffect : EffectAction() {

    /** Opens [target] with [args]; [handle] is the opening screen's saved state. */
    class Navigate(
        val target: NavigationTarget,
        val args: Map<String, Any?>? = null,
        val handle: SavedStateHandle? = null,
    ) : NavigationEffect()

    /** Opens [navigationTarget] with [dataMap]; [callback] gets the result it hands back. */
    class Open(
        val navigationTarget: NavigationTarget,
        val dataMap: Map<String, Any?>? = null,
        val handle: SavedStateHandle? = null,
        val callback: ((Map<String, Any?>) -> Unit)? = null,
    ) : NavigationEffect()
}
