package app.activity

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

internal class SnackbarDismissCallback(
    private val onDismiss: (() -> Unit)?
) : Snackbar.a_2() {

    /**
     * Runs when the bar is dismissed. A null onDismiss makes this a no-op.
     */
    override fun a(bar: BaseTransientBottomBar<*>?) {
        onDismiss?.invoke()
    }
}
