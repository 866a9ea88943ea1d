/*
 * Gives toast and error-dialog effects this marker type. The toast classes go through
 * ScreenEffectRunner's toast branch and the others through its error dialog.
 */
package com.meltatec.arch.presentation.effect.global


/** Toasts and error dialogs. */
interface MessageEffect {

    class Toast(messageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ToastEffect(messageId), MessageEffect

    class ToastEffect(message: Any?) :
        com.meltatec.arch.presentation.effect.global.ToastEffect(message), MessageEffect

    /**
     * Only Error accepts onConfirm, which runs when the dialog's OK is pressed.
     */
    class Error(throwable: Throwable?, messageId: Any?, onConfirm: ((Any?, Any?) -> Unit)? = null) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, messageId, onConfirm), MessageEffect

    class ErrorDialogEffect(throwable: Throwable?, messageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, messageId), MessageEffect
}
