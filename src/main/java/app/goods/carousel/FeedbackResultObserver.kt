package app.goods.carousel

import com.meltatec.feature.commerce.domain.dto.FeedbackResult

/**
 * Stores each feedback result as the CTA state of GoodsItemPresenter2.
 */
class FeedbackResultObserver(private val viewModel: GoodsItemPresenter2) : (FeedbackResult) -> Unit {

    override fun invoke(result: FeedbackResult) {
        viewModel.ctaMutableState.value = result
    }
}
