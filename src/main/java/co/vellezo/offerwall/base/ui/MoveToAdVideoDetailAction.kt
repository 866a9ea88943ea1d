/*
 * Holds an ad id and a video orientation. When invoked, it asks the fragment's view model to move
 * to that ad's video detail.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.model.enums.AOVideoOrientation

internal class MoveToAdVideoDetailAction(
    private val owner: BaseListFragment<*, *>,
    private val adId: Int,
    private val videoOrientation: AOVideoOrientation,
) : () -> Unit {
    override fun invoke() {
        owner.getViewModel().moveToAdVideoDetail(adId, videoOrientation)
    }
}
