package co.vellezo.offerwall.base.ui

class PrimaryViewModelGetter(private val holder: WebBaseActivity) : () -> GetConfigResult {
    override fun invoke(): GetConfigResult = (holder.pendingAction.value as GetConfigResult)
}
