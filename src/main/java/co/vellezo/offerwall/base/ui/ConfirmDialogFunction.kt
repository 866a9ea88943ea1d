/*
 * Adapts a seven-argument function type onto the presenter's showDialog, so code holding only a
 * function value can open a confirm dialog with a checkbox and two buttons.
 */
package co.vellezo.offerwall.base.ui

internal class ConfirmDialogFunction(
	private val presenter: WebBaseActivity,
) : (
	String,
	String,
	(Boolean) -> Unit,
	String,
	() -> Unit,
	String,
	() -> Unit,
) -> Unit {
	override fun invoke(
		message: String,
		checkboxText: String,
		onCheckboxChecked: (Boolean) -> Unit,
		positiveButtonText: String,
		onPositiveClick: () -> Unit,
		negativeButtonText: String,
		onNegativeClick: () -> Unit,
	) {
		// Each callback is wrapped in a new lambda that forwards its argument unchanged.
		presenter.showDialog(
			message = message,
			checkboxText = checkboxText,
			checkedChangeListener = { checked -> onCheckboxChecked(checked) },
			positiveText = positiveButtonText,
			onPositiveClick = { onPositiveClick() },
			negativeText = negativeButtonText,
			onNegativeClick = { onNegativeClick() }
		)
	}
}
