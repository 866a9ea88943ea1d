/*
 * Snackbar callback running an optional lambda on every dismissal, for any dismiss event.
 */
package app.activity

import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissCallback(
    private val onDismiss: (() -> Unit)?
) : Snackbar.Callback() {

    override fun onDismissed(bar: Snackbar?, event: Int) {
        onDismiss?.invoke()
    }
}
