package co.vellezo.offerwall.base.ui

/**
 * Passes the joined id straight to the web view model's participate.
 */
class ParticipateLambda2(private val context: BaseWebActivity) : (Int) -> Unit {
    override fun invoke(id: Int) {
        context.webViewModel.participate(id)
    }
}
