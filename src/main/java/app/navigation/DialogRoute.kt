package app.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.effect3.Effect

abstract class DialogRoute : Effect() {
    class ToastEvent(
        val message: String? = null,
        @StringRes
        val messageRes: Int? = null,
        @DrawableRes
        val iconRes: Int? = null,
        val onAction: (() -> Unit)? = null,
    ) : DialogRoute()

    class ToastEffect(
        val text: String? = null,
        @StringRes
        val messageRes: Int? = null,
        val onClick: (() -> Unit)? = null,
    ) : DialogRoute()
}
