package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.OrderViewModel

/**
 * Forwards the raw text unparsed; empty text is passed through as-is.
 */
internal class PointTextChangeAction(private val viewModel: OrderViewModel) :
    (CharSequence) -> Unit {
    /**
     * Forwards the changed point text to the view model.
     */
    override fun invoke(text: CharSequence) {
        viewModel.onChangePointText(text)
    }
}
