/*
 * Its one class is an ErrorDialogEffect without confirm callback, shown as an error dialog.
 */
package com.meltatec.arch.presentation.effect.global

/** Error dialogs. */
object ErrorEffects {

    class ErrorDialogEffect(throwable: Throwable?, errorMessageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, errorMessageId)
}
