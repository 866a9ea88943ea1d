package com.meltatec.arch.presentation.effect.global


/** The message effects a screen shows for its view model: toasts and error dialogs. */
interface GlobalEffect2 {

    /** [messageRes]: a string resource id; [message]: a text, shown when no resource is given. */
    class ToastEffect(messageRes: Any? = null, message: Any? = null) :
        com.meltatec.arch.presentation.effect.global.ToastEffect(messageRes ?: message), GlobalEffect2

    class ErrorDialogEffect(throwable: Throwable?, message: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, message), GlobalEffect2
}
