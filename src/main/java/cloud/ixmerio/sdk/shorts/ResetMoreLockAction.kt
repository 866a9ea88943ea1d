/*
 * Callback handed to view.more that clears the view's moreLock flag when invoked.
 */
package cloud.ixmerio.sdk.shorts

internal class ResetMoreLockAction(
    private val view: IxmeRioShortformDetailTypeView
) : () -> Unit {

    override fun invoke() {
        view.moreLock.set(false)
    }
}
