package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal abstract class DetailBaseActivity : ContextHost() {
    /**
     * Tells the first onResume apart from later returns to this screen.
     */
    private var firstResume = true

    abstract override val viewModel: AOBaseDetailViewModel<*>

    /** The screen's content, swapped with networkErrorView by the detail events. */
    abstract val contentView: View
    abstract val networkErrorView: AONetworkErrorView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Detail events (error messages, network error view, finish) are handled while started.
        repeatWhenStarted(CollectDetailEventsSuspend(this))

        lifecycleScope.launch {
            // Binding runs from STARTED rather than RESUMED, so details still bind when visible
            // but paused; until an ad is loaded nothing is bound.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailAd.filterNotNull().collect { detail ->
                    this@DetailBaseActivity.bindAdDetail(detail)
                }
            }
        }
    }

    abstract fun bindAdDetail(content: AOAdDetail)

    /** Loads (or reloads) the ad; the network error view's retry calls it. */
    fun loadAd() {
        viewModel.loadDetailAd()
    }

    override fun onResume() {
        super.onResume()
        // The first resume always loads. Later resumes run the pending postback when one is
        // required, otherwise reload.
        if (firstResume) {
            firstResume = false
            viewModel.loadDetailAd()
        } else if (viewModel.isRequirePostback) {
            viewModel.processDelayCpc()
        } else {
            viewModel.loadDetailAd()
        }
    }
}
