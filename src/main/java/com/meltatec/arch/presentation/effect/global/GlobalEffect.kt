package com.meltatec.arch.presentation.effect.global

import android.content.Intent
import androidx.activity.result.ActivityResult
import com.meltatec.arch.presentation.effect.EffectAction

/**
 * Opens another screen through an intent [action] (the app's "com.meltatec.intent.action.*" or a
 * platform one) with [extras]; [data] and [mimeType] fill the intent's data, [hasChooser] wraps it in
 * a chooser. [data] is the intent's data address. When a result callback is given the screen is opened for a result and the callback
 * gets it.
 */
open class GlobalEffect(
    val action: String? = null,
    val extras: Map<String, Any?>? = null,
    val data: String? = null,
    val mimeType: String? = null,
    val hasChooser: Boolean = false,
    val onActivityResult: ((ActivityResult) -> Unit)? = null,
    val resultHandler: ((ActivityResult?) -> Unit)? = null,
) : EffectAction() {

    val isForResult: Boolean get() = onActivityResult != null || resultHandler != null

    fun deliverResult(result: ActivityResult) {
        onActivityResult?.invoke(result)
        resultHandler?.invoke(result)
    }

    class ToastEffect(message: Any?, isLong: Boolean = false) :
        com.meltatec.arch.presentation.effect.global.ToastEffect(message, isLong)

    class ErrorDialogEffect(
        error: Throwable?,
        errorMessageId: Any?,
        onConfirm: ((Any?, Any?) -> Unit)? = null,
    ) : com.meltatec.arch.presentation.effect.global.ErrorDialogEffect(error, errorMessageId, onConfirm)

    companion object {
        /** Opens an app link ("ably://...") or a web address. */
        fun navigate(deeplink: String): GlobalEffect =
            GlobalEffect(action = Intent.ACTION_VIEW, data = deeplink)

        fun fromDeeplink(deeplink: String): GlobalEffect = navigate(deeplink)

        fun fromDeepLink(deeplink: String): GlobalEffect = navigate(deeplink)

        fun openDeeplink(deeplink: String): GlobalEffect = navigate(deeplink)
    }
}
