package com.meltatec.arch.presentation.effect.delegate

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.meltatec.arch.presentation.effect.EffectBinder
import com.meltatec.arch.presentation.effect.EffectHandler

/** Makes a view model delegate whose effects the screen carries out (see [EffectBinder]). */
object EffectDelegateFactory {

    fun <VM : EffectHandler> create(activity: ComponentActivity, viewModel: Lazy<VM>): Lazy<VM> =
        EffectBinder.bind(activity, viewModel)

    fun <VM : EffectHandler> create(fragment: Fragment, viewModel: Lazy<VM>): Lazy<VM> =
        EffectBinder.bind(fragment, viewModel)
}
