package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Toasts, error dialogs and the loading message. */
object MessageEffects {

    class ToastEffect(message: Any?) : com.meltatec.arch.presentation.effect.global.ToastEffect(message)

    class ErrorDialogEffect(
        throwable: Throwable?,
        defaultErrorMessageId: Any?,
        onErrorDialogConfirmClick: ((Any?, Any?) -> Unit)? = null,
    ) : com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, defaultErrorMessageId, onErrorDialogConfirmClick)

    /** Shows the blocking loading indicator with [message]. */
    class Show(val message: Any? = null) : EffectAction()

    /** Hides the loading indicator or dialog being shown. */
    class Dismiss : EffectAction()
}
