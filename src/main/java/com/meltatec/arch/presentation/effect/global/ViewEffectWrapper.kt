package com.meltatec.arch.presentation.effect.global

import app.navigation.EffectBatch

/** Several effects sent as one; the screen carries them out in order. */
typealias ViewEffectWrapper = EffectBatch
