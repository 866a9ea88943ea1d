package app.goods.carousel

import com.meltatec.feature.ably.domain.dto.FeedbackResult

/**
 * Stores each feedback result as the CTA state of a goods card.
 */
class FeedbackResultObserver(private val viewModel: GoodsCtaCardBase) : (FeedbackResult) -> Unit {

    override fun invoke(result: FeedbackResult) {
        viewModel.ctaMutableState.value = result
    }
}
