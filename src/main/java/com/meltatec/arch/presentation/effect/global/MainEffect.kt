package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Effects that lead to the app's main screen. */
sealed class MainEffect : EffectAction() {

    /** Opens the main screen's shopping (home) tab, closing the screens above it. */
    class GoShopping : MainEffect()
}
