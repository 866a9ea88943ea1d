/*
 * Callback that clears the view's moreLock flag when invoked, like ResetMoreLockAction.
 */
package cloud.ixmerio.sdk.shorts

internal class ResetMoreLockFutureAction(
    private val view: IxmeRioShortformDetailTypeView
) : () -> Unit {

    override fun invoke() {
        view.moreLock.set(false)
    }
}
