package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Shows or hides the screen's progress indicator; [blocking] keeps the user from touching the screen. */
sealed class LoadingEffects : EffectAction() {

    class Show(val messageId: Any? = null, val message: Any? = null, val blocking: Boolean = true) : LoadingEffects()

    class Hide : LoadingEffects()
}
