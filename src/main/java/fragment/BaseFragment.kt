package fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui3.BindingFragment

/**
 * Base of the data-binding pages (the fragment form of ui.activity.BaseActivity): the binding lives
 * with the view's lifecycle, and a pager tells the page when another page was selected.
 */
abstract class BaseFragment<B : ViewDataBinding> : BindingFragment<B>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().lifecycleOwner = viewLifecycleOwner
    }

    /** The pager that holds this page selected another page. */
    open fun onPageUnselected() {
    }
}
