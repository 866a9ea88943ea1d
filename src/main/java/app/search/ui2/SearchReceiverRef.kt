package app.search.ui2

import oj.SearchViewModel
import app.goods.carousel.VideoGoodsPresenter2

/**
 * Method-reference helpers for passing functions as Compose callbacks.
 */
class SearchReceiverRef(
    private val viewModel: SearchViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Each text change replaces the view model text directly, so the last call wins.
        viewModel.updateText(query)
    }
}

/**
 * Resets [presenter]; passed as a suspending callback.
 */
class VideoGoodsResetRef(
    private val presenter: VideoGoodsPresenter2<*>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The reset is always called with null.
        presenter.reset(null)
    }
}
