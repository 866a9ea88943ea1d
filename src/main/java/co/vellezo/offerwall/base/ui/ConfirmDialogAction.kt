/*
 * No-arg callback that reports DialogResult.CONFIRM to the given activity's dialog handler.
 */
package co.vellezo.offerwall.base.ui

internal class ConfirmDialogAction(private val activity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.handleDialogResult(DialogResult.CONFIRM,)
    }
}
