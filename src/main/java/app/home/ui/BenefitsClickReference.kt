package app.home.ui

import app.main.HomeViewModel

class BenefitsClickReference(
    @JvmField val receiver: HomeViewModel,
) : () -> Unit {
    // The view model logs the click before loading starts, so it is recorded whatever the load does.
    override fun invoke() = receiver.onClickBenefits()
}
