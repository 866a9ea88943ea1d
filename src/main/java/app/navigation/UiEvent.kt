/*
 * Declares UI effects: a toast taking either a resource or a text message with duration and
 * gravity, and an error dialog built around a throwable.
 */
package app.navigation

import androidx.annotation.StringRes
import app.effect3.Effect2

/**
 * Effect
 */
sealed class UiEvent : Effect2() {

    class ToastEffect(
        @StringRes
        val messageRes: Int? = null,
        val text: String? = null,
        val longDuration: Boolean = true,
        val gravity: Int = 64,
    ) : UiEvent()

    /**
     * onResult gets the dialog's title, message and submit label, and returns a Boolean.
     */
    class ErrorDialogEvent(
        val throwable: Throwable,
        @StringRes
        val titleRes: Int? = null,
        val message: kotlin.String? = null,
        val onResult: ((title: kotlin.String?, message: kotlin.String?, submitLabel: kotlin.String?) -> Boolean)? = null,
    ) : UiEvent()
}
