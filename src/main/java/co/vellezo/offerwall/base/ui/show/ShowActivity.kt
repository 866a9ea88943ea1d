package co.vellezo.offerwall.base.ui.show

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.show.AOShowEvent
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.ui.AOBaseActivity
import co.vellezo.offerwall.base.ui.collectShowStateSuspend
import kotlinx.coroutines.launch

internal class ShowActivity : AOBaseActivity() {

    private val viewModel by vellezoViewModels(AOShowViewModel::class)

    override val viewModelInstance: AOViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector lives in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { collectShowStateSuspend(viewModel) }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every onResume, so it repeats each time the activity regains focus.
        viewModel.finishIfNotLoggedIn()
    }

    override fun handleEvent(sideEffect: Any) {
        // An event of any other type throws ClassCastException here.
        when (val event = sideEffect as AOShowEvent) {
            AOShowEvent.Finish -> {
                finish()
            }
        }
    }
}
