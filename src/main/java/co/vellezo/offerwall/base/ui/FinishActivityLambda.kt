/*
 * Closes the given list pager activity when invoked, so it can be passed around as a plain
 * callback.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity

internal class FinishActivityLambda(
    private val activity: ListPagerActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
