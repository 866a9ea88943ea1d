/*
 * Callback that finishes the given detail activity when it is invoked.
 */
package co.vellezo.offerwall.base.ui

internal class ActivityFinishAction(private val activity: DetailBaseActivity) : () -> Unit {

    override operator fun invoke() {
        activity.finish()
    }
}
