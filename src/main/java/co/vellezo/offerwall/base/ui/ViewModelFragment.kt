/*
 * Base fragment tied to an AOViewModel. Subclasses supply the view model and render its data of
 * type E, which may be null.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.base.presenter.base.AOViewModel

internal abstract class ViewModelFragment<E, VM : AOViewModel<E>> : Fragment() {

    abstract fun getViewModel(): VM

    abstract fun bindData(data: E?)

    val commonEventHandler = lazy(ActivityGetter(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs while the fragment itself is started, using the fragment's lifecycle rather than
        // its view lifecycle.
        repeatWhenStarted(EventSubscriber(this))
    }
}
