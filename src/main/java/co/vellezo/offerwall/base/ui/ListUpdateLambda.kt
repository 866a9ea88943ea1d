package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.list.ListPagerActivity
import co.vellezo.offerwall.model.entity.AOTag

internal class ListUpdateLambda(private val activity: ListPagerActivity) {
    suspend operator fun invoke(tabs: List<AOTag>): Unit {
        // Forwards the tag list unchanged to the activity's setupTabs.
        activity.setupTabs(tabs)
    }
}
