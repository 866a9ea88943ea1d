package co.vellezo.offerwall.base.ui


internal class ActivityGetter(private val fragment: ViewModelFragment<*, *>) : () -> ContextHost {
    /**
     * Throws if the fragment is not attached or its activity is not a ContextHost.
     */
    override fun invoke() = fragment.requireActivity() as ContextHost
}
