package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/**
 * Shows a toast. [message] is a string resource id (Int) or the text itself (CharSequence);
 * anything else shows its toString().
 */
open class ToastEffect(val message: Any?, val isLong: Boolean = false) : EffectAction() {

    class Message(message: Any?) : ToastEffect(message)

    class Show(message: Any?) : ToastEffect(message)

    /** The error's message when it has one, else [message]. */
    class Error(val throwable: Throwable?, message: Any?, isLong: Boolean = false) :
        ToastEffect(throwable?.message ?: message, isLong)

    /** Hides the toast being shown. */
    class Dismiss : ToastEffect(null)
}
