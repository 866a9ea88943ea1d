package app.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.effect3.Effect2

abstract class DialogRoute : Effect2() {
    class ToastEvent(
        val message: String? = null,
        @StringRes
        val messageRes: Int? = null,
        @DrawableRes
        val iconRes: Int? = null,
        val onAction: (() -> Unit)? = null,
        /** The label of the snackbar's action button; with none, no button is shown. */
        @StringRes
        val actionRes: Int? = null,
    ) : DialogRoute()

    /** A snackbar shown over a fragment's view. */
    class SnackbarEvent(
        val message: String? = null,
        @StringRes
        val actionRes: Int? = null,
        val action: (() -> Unit)? = null,
    ) : DialogRoute()

    class ToastEffect(
        val text: String? = null,
        @StringRes
        val messageRes: Int? = null,
        val onClick: (() -> Unit)? = null,
    ) : DialogRoute()
}
