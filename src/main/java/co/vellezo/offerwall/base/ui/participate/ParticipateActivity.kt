/*
 * Hosts a screen driven by AOParticipateViewModel. From creation it collects the adId flow in
 * lifecycleScope, drops nulls and hands each remaining id to a ParticipateRequester built on this
 * activity, so collection ends when the activity is destroyed. A Finish event closes the screen.
 */
package co.vellezo.offerwall.base.ui.participate

import co.vellezo.offerwall.base.ui.ContextHost
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.participate.AOParticipateEvent
import co.vellezo.offerwall.base.presenter.participate.AOParticipateViewModel
import co.vellezo.offerwall.base.ui.ParticipateRequester
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ParticipateActivity : ContextHost() {

    override val viewModel: AOParticipateViewModel by vellezoViewModels(AOParticipateViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.adId
            .filterNotNull()
            .onEach(ParticipateRequester(this))
            .launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only on creation, so the check repeats whenever the
        // activity becomes visible again.
        viewModel.finishIfNotLoggedIn()
    }

    override fun dispatchEvent(sideEffect: Any?) {
        // Only AOParticipateEvent may arrive here, because the cast throws ClassCastException for
        // any other type.
        when (val event = sideEffect as AOParticipateEvent) {
            AOParticipateEvent.Finish -> {
                finish()
            }
        }
    }
}
