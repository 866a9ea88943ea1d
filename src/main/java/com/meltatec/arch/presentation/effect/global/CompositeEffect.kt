package com.meltatec.arch.presentation.effect.global

import app.navigation.EffectBatch

/** Several effects sent as one, carried out in order. */
typealias CompositeEffect = EffectBatch
