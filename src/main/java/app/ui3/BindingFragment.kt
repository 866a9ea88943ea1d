/*
 * Keeps a view binding for as long as the fragment's view exists. Subclasses build it in
 * createBinding, onCreateView stores it and returns its root, and onDestroyView clears it, so
 * requireBinding throws at any other time.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<BIND : ViewBinding> : BaseFragment() {

    private var _binding: BIND? = null

    // Only valid between onCreateView and onDestroyView
    fun requireBinding(): BIND {
        return _binding ?: throw IllegalStateException("$this")
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BIND

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = createBinding(inflater, container)
        super.onCreateView(inflater, container, savedInstanceState)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Cleared before the superclass teardown so the fragment stops referencing the destroyed
        // view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
