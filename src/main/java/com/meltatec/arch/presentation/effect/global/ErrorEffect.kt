/*
 * Each nested class is an ErrorDialogEffect that also carries this marker type, so
 * ScreenEffectRunner shows it as an error dialog with an OK button and no confirm callback.
 */
package com.meltatec.arch.presentation.effect.global


/** Error dialogs. */
interface ErrorEffect {

    class Show(throwable: Throwable?, messageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, messageId), ErrorEffect

    class Dialog(throwable: Throwable?, defaultMessageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, defaultMessageId), ErrorEffect

    class ErrorDialogEffect(error: Throwable?, messageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(error, messageId), ErrorEffect
}
