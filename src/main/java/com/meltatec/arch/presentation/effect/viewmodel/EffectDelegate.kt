package com.meltatec.arch.presentation.effect.viewmodel

import androidx.activity.ComponentActivity
import com.meltatec.arch.presentation.effect.EffectHandler
import com.meltatec.arch.presentation.effect.delegate.EffectDelegateFactory

/** [viewModel], whose effects this activity carries out ([EffectDelegateFactory]). */
fun <VM : EffectHandler> ComponentActivity.effectDelegate(viewModel: Lazy<VM>): Lazy<VM> =
    EffectDelegateFactory.create(this, viewModel)
