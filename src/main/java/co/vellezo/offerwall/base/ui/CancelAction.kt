/*
 * Passes DialogResult.CANCEL to the web activity's dialog handler when invoked.
 */
package co.vellezo.offerwall.base.ui

internal class CancelAction(private val session: WebBaseActivity) : () -> Unit {

    override fun invoke() {
        session.handleDialogResult(DialogResult.CANCEL)
    }
}
