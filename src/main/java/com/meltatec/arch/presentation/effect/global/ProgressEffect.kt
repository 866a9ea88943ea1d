package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Shows or hides the screen's progress indicator. */
sealed class ProgressEffect : EffectAction() {

    class Show(val messageId: Any? = null, val cancelable: Boolean = false) : ProgressEffect()

    class Hide : ProgressEffect()
}
