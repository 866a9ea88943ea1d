package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.EffectAction
import kotlinx.coroutines.CompletableDeferred

/**
 * A confirm dialog that answers whether the user confirmed, and the dialog-like effects around it.
 * Texts are string resource ids or texts.
 */
open class DialogEffect(
    val titleResId: Any? = null,
    val messageResId: Any? = null,
    val positiveResId: Any? = null,
    val negativeResId: Any? = null,
    val cancelable: Boolean = true,
) : EffectAction(), ActionDelegator<Boolean> {

    override val resultDeferred = CompletableDeferred<Boolean>()

    /** [content] and [ctaMessage] are the body and button texts under the other names some screens use. */
    class Alert(
        val message: Any? = null,
        val positiveMessage: Any? = null,
        val negativeMessage: Any? = null,
        val content: Any? = null,
        val ctaMessage: Any? = null,
        cancelable: Boolean = true,
    ) : DialogEffect(null, message ?: content, positiveMessage ?: ctaMessage, negativeMessage, cancelable)

    class Confirm(
        val message: Any? = null,
        val positiveText: Any? = null,
        val negativeText: Any? = null,
        cancelable: Boolean = true,
    ) : DialogEffect(null, message, positiveText, negativeText, cancelable)

    /** Hides the dialog or loading indicator being shown. */
    class DismissAction : EffectAction()

    /** Shows the blocking loading indicator with [message] (a string resource id or a text). */
    class ShowLoadingEvent(val message: Any? = null) : EffectAction()

    class ToastEffect(message: Any?) : com.meltatec.arch.presentation.effect.global.ToastEffect(message)

    class ErrorDialogEffect(throwable: Throwable?, messageId: Any?) :
        com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(throwable, messageId)
}
