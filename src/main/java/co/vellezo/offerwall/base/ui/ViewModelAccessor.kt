package co.vellezo.offerwall.base.ui

class ViewModelAccessor(private val holder: WebBaseActivity) : () -> PrimaryColorScheme {
    override fun invoke(): PrimaryColorScheme = holder.dialogHandler.value as PrimaryColorScheme
}
