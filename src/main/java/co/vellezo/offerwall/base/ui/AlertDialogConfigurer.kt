package co.vellezo.offerwall.base.ui

import android.view.View
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.view.setOnAODebounceClickListener

internal class AlertDialogConfigurer(
    val message: String,
    val title: String?,
    val checkboxText: String?,
    val positiveText: String?,
    val context: DialogHost,
    val onPositiveClick: () -> Unit,
    val negativeText: String?,
    val onNegativeClick: () -> Unit,
    val checked: Boolean,
    val onClose: () -> Unit,
    val onCheckboxChanged: (Boolean) -> Unit
) : (AODialogFragment) -> Unit {
    /**
     * Applies these options to the dialog's views.
     */
    override fun invoke(dialog: AODialogFragment) {
        dialog.binding.message.text = message
        // A null title leaves the title view's existing text.
        if (title != null) {
            dialog.binding.title.text = title
        }
        // The checkbox is only shown and wired when checkboxText is non-null.
        if (checkboxText != null) {
            val checkbox: AOTextView = dialog.binding.checkbox
            checkbox.visibility = View.VISIBLE
            checkbox.text = checkboxText
            checkbox.setOnAODebounceClickListener(listener = CheckboxClickLambda(checkbox, onCheckboxChanged))
        }

        // Fall back to the default confirm label when no positive text is given
        val positive = if (!positiveText.isNullOrBlank()) {
            positiveText
        } else {
            context.getString(R.string.ao_common_confirm)
        }
        // The positive button is always shown, using the default label when no text is given.
        val positiveButton: AOTextView = dialog.binding.positiveButton
        positiveButton.visibility = View.VISIBLE
        positiveButton.text = positive
        positiveButton.setOnAODebounceClickListener(listener = PositiveClickLambda(onPositiveClick, dialog))

        // The negative button is only shown for non-empty text. Null and "" both leave it
        // untouched.
        val negative = negativeText ?: ""
        if (negative.isNotEmpty()) {
            val negativeButton: AOTextView = dialog.binding.negativeButton
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = negative
            negativeButton.setOnAODebounceClickListener(listener = NegativeClickLambda(onNegativeClick, dialog))
        }

        // The initial checked state is passed to the close handling together with onClose.
        dialog.configureClose(checked, onClose)
    }
}
