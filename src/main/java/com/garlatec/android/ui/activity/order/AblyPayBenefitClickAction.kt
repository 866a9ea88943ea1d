package com.garlatec.android.ui.activity.order

import com.meltatec.feature.ably.viewmodel.viewmodel.order.AblyPayViewModel

/**
 * Bound to the ablyPayViewModel instance that was passed in at construction.
 */
internal class AblyPayBenefitClickAction(private val viewModel: AblyPayViewModel) : () -> Unit {
    /**
     * Invokes the Ably Pay benefit click action on the provided [viewModel].
     */
    override fun invoke() {
        viewModel.onClickAblyPayBenefit()
    }
}
