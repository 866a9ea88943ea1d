package co.vellezo.offerwall.base.ui

import androidx.viewbinding.ViewBinding
import co.vellezo.offerwall.base.ui.base.AOBaseActivity

class ActivityGetter(private val fragment: ViewModelFragment<out ViewBinding, out ListLayoutViewModel>) : () -> AOBaseActivity<*, *> {
    /**
     * Throws if the fragment is not attached or its activity is not an AOBaseActivity.
     */
    override fun invoke() = fragment.requireActivity() as AOBaseActivity<*, *>
}
