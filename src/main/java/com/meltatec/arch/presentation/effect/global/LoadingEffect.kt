package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Shows or hides the screen's blocking progress indicator. */
sealed class LoadingEffect : EffectAction() {

    /** [messageResId]: a string resource id or a text shown under the indicator. */
    class Show(val messageResId: Any? = null, val cancelable: Boolean = false) : LoadingEffect()

    class Hide : LoadingEffect()
}
