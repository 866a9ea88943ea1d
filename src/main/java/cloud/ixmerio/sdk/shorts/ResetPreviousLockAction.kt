/*
 * Callback handed to view.previous that clears the view's previousLock flag when invoked.
 */
package cloud.ixmerio.sdk.shorts

internal class ResetPreviousLockAction(
    private val view: IxmeRioShortformDetailTypeView
) : () -> Unit {

    override fun invoke() {
        view.previousLock.set(false)
    }
}
