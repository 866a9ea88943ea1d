/*
 * Fills an AODialogFragment's views when invoked on that dialog: the message always, the title and
 * checkbox only when given, a confirm button always, and a cancel button only for non-empty cancel
 * text, then the cancel behaviour. Both buttons run their callback first and then dismiss the
 * dialog.
 */
package co.vellezo.offerwall.base.ui

import android.content.Context
import android.view.View
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener

internal class AlertDialogConfigurer(
    val message: String,
    val title: String? = null,
    val checkBoxText: String? = null,
    val okText: String? = null,
    val ctx: Context,
    val okCallback: (() -> Unit)? = null,
    val cancelText: String? = null,
    val cancelCallback: (() -> Unit)? = null,
    val cancelable: Boolean = false,
    val cancelListener: (() -> Unit)? = null,
    val checkedChangeListener: ((Boolean) -> Unit)? = null,
) : (AODialogFragment) -> Unit {
    override fun invoke(dialog: AODialogFragment) {
        dialog.binding.aoDialogMessage.text = message
        // A null title leaves whatever text the title view already has.
        if (title != null) {
            dialog.binding.aoDialogTitle.text = title
        }
        if (checkBoxText != null) {
            val checkbox: AOTextView = dialog.binding.aoDialogCheckbox
            checkbox.visibility = View.VISIBLE
            checkbox.text = checkBoxText
            checkbox.setOnAODebounceClickListener {
                // Each tap flips the checked (selected) state and reports the new state.
                checkbox.isSelected = !checkbox.isSelected
                checkedChangeListener?.invoke(checkbox.isSelected)
            }
        }

        // Fall back to the default confirm label when no positive text is given
        val positive = if (!okText.isNullOrBlank()) {
            okText
        } else {
            ctx.getString(R.string.ao_common_confirm)
        }
        val positiveButton: AOTextView = dialog.binding.aoDialogConfirm
        positiveButton.visibility = View.VISIBLE
        positiveButton.text = positive
        // okCallback runs before dismiss; with no callback a tap only dismisses.
        positiveButton.setOnAODebounceClickListener {
            okCallback?.invoke()
            dialog.dismiss()
        }

        // Unlike okText, only null or empty hides this button: a blank string such as " " still
        // shows an empty-looking cancel button.
        val negative = cancelText ?: ""
        if (negative.isNotEmpty()) {
            val negativeButton: AOTextView = dialog.binding.aoDialogCancel
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = negative
            negativeButton.setOnAODebounceClickListener {
                cancelCallback?.invoke()
                dialog.dismiss()
            }
        }

        // Back press and outside touch cancel only when cancelable; cancelListener hears the cancel.
        dialog.configureCancelable(cancelable, cancelListener)
    }
}
