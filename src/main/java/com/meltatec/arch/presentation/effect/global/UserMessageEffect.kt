/*
 * Toast and error-dialog effects under one UserMessageEffect type; each passes its arguments to
 * the same-named global effect unchanged.
 */
package com.meltatec.arch.presentation.effect.global


/** Toasts and error dialogs. */
interface UserMessageEffect {

    class ToastEffect(message: Any?) :
        com.meltatec.arch.presentation.effect.global.ToastEffect(message), UserMessageEffect

    class ErrorDialogEffect(throwable: Throwable?, messageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, messageId), UserMessageEffect
}
