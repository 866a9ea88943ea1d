/*
 * Suspend function object that passes each received list of tabs to the activity's setupTabs.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.model.entity.AOTab

internal class ListUpdateLambda(private val activity: ListPagerActivity) : suspend (List<AOTab>) -> Unit {
    override suspend fun invoke(tabs: List<AOTab>): Unit {
        activity.setupTabs(tabs)
    }
}
