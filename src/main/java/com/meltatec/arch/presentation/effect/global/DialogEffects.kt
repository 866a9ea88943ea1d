/*
 * Holds the effects ScreenEffectRunner shows as dialogs. DialogEffect and Confirm each carry their
 * own deferred, which the dialog's buttons complete, while Message is a plain alert that answers
 * nothing.
 */
package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.delegator.ActionDelegator
import com.meltatec.arch.presentation.effect.EffectAction
import kotlinx.coroutines.CompletableDeferred

/** Dialogs that answer whether the user confirmed. Texts are string resource ids or texts. */
object DialogEffects {

    class DialogEffect(
        val title: Any? = null,
        val message: Any? = null,
        val messageId: Any? = null,
        val positiveMessageId: Any? = null,
        val negativeMessageId: Any? = null,
        val okMessage: Any? = null,
        val cancelId: Any? = null,
        val cancelable: Boolean = true,
    ) : EffectAction(), ActionDelegator<Boolean> {
        override val resultDeferred = CompletableDeferred<Boolean>()

        /**
         * Each text prefers its first name. With message = "Saved" and messageId also set, the
         * dialog still shows "Saved"; messageId is used only when message is null.
         */
        val body: Any? get() = message ?: messageId
        val positiveText: Any? get() = positiveMessageId ?: okMessage
        val negativeText: Any? get() = negativeMessageId ?: cancelId
    }

    class Confirm(
        val titleResId: Any? = null,
        val messageResId: Any? = null,
        val positiveResId: Any? = null,
        val negativeResId: Any? = null,
        val cancelable: Boolean = true,
    ) : EffectAction(), ActionDelegator<Boolean> {
        override val resultDeferred = CompletableDeferred<Boolean>()
    }

    class Message(val message: Any?) : EffectAction()
}
