/*
 * Adapts a five-argument confirm request to the host's showDialog, matching the message, button
 * texts and click callbacks by name.
 */
package co.vellezo.offerwall.base.ui

internal class ShowConfirmDialogLambda(private val host: WebBaseActivity) : (String, String, () -> Unit, String, () -> Unit) -> Unit {

  override fun invoke(
    message: String,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    negativeButtonText: String,
    onNegativeClick: () -> Unit
  ) {
    // Each callback is wrapped in a new lambda that only calls it.
    host.showDialog(
      message = message,
      positiveText = positiveButtonText,
      onPositiveClick = { onPositiveClick() },
      negativeText = negativeButtonText,
      onNegativeClick = { onNegativeClick() }
    )
  }
}
