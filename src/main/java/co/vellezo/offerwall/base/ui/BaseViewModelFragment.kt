package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import co.vellezo.offerwall.base.presenter.base.AOViewModel

/**
 * Dialog fragment bound to one view model: while started, each event of the view model's event
 * flow is handed to onEvent.
 */
internal abstract class BaseViewModelFragment<E, VM : AOViewModel<E>> : DialogFragment() {

    abstract val viewModel: VM

    abstract fun onEvent(event: E)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repeatWhenStarted(EventFlowCollector2(this))
    }
}
