/*
 * Hosts a screen driven by AOShowViewModel. On creation it launches CollectShowStateSuspend, built
 * on this activity, as a coroutine in lifecycleScope, which cancels that coroutine when the
 * activity is destroyed. dispatchEvent casts each side effect to AOShowEvent and finishes the
 * activity on Finish.
 */
package co.vellezo.offerwall.base.ui.show

import co.vellezo.offerwall.base.ui.ContextHost
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.show.AOShowEvent
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.ui.CollectShowStateSuspend
import kotlinx.coroutines.launch

internal class ShowActivity : ContextHost() {

    override val viewModel: AOShowViewModel by vellezoViewModels(AOShowViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(block = CollectShowStateSuspend(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the check repeats each time the activity returns to the
        // foreground.
        viewModel.finishIfNotLoggedIn()
    }

    override fun dispatchEvent(sideEffect: Any?) {
        when (val event = sideEffect as AOShowEvent) {
            AOShowEvent.Finish -> {
                finish()
            }
        }
    }
}
