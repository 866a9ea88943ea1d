/*
 * Passes changed goods numbers to the optional story view, then dismisses via the view model,
 * which happens even when the view is null.
 */
package app.goodsselect

import app.filter.sync.StoryProfileListener
import app.lorsadex.presenter.StoryView
import kotlin.jvm.functions.Function1

class GoodsListCallback(
    private val goodsListHandler: StoryView?,
    private val viewModel: StoryProfileListener
) : Function1<List<Long>, Unit> {
    override fun invoke(goodsSnoList: List<Long>) {
        goodsListHandler?.onStickersChanged(goodsSnoList)
        viewModel.onDismiss()
    }
}
