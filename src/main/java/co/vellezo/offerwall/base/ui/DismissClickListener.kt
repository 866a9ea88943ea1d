/*
 * Click listener that runs the optional callback and then dismisses the given dialog.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

internal class DismissClickListener(
	private val onClick: (() -> Unit)?,
	private val dialog: AODialogFragment,
) : (View) -> Unit {

	override fun invoke(v: View) {
		// When onClick is null, the click only dismisses the dialog.
		onClick?.invoke()
		dialog.dismiss()
	}
}
