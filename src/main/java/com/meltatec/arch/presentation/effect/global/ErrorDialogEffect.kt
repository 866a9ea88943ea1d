package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/**
 * Shows an error dialog for [throwable] with the text [messageId] (a string resource id or a
 * text). [onConfirm] runs when the dialog is confirmed, with no error code and the text shown.
 */
open class ErrorDialogEffect(
    val throwable: Throwable?,
    val messageId: Any?,
    val onConfirm: ((Any?, Any?) -> Unit)? = null,
) : EffectAction()
