/*
 * A no-argument callback that finishes the given WebBaseActivity.
 */
package co.vellezo.offerwall.base.ui

internal class FinishActivityAction(private val activity: WebBaseActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
