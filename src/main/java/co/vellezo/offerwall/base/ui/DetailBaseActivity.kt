package co.vellezo.offerwall.base.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.launch

abstract class DetailBaseActivity : BaseOfferwallActivity() {
    /**
     * Tells the first onResume apart from later returns to this screen.
     */
    private var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Visibility updates run only while resumed; collection stops on pause and restarts on
            // the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                (viewModel as AOBaseDetailViewModel).detailUiState.collect { uiState ->
                    when (uiState.status) {
                        AOBaseDetailViewModel.UiStatus.Loading -> {
                            getContentView().visibility = View.GONE
                            getNetworkErrorView().visibility = View.GONE
                        }
                        AOBaseDetailViewModel.UiStatus.Normal -> {
                            getContentView().visibility = View.VISIBLE
                            getNetworkErrorView().visibility = View.GONE
                        }
                        AOBaseDetailViewModel.UiStatus.Error -> {
                            getContentView().visibility = View.GONE
                            // The retry listener is set again on every Error state, before the
                            // error view is shown.
                            getNetworkErrorView().recallListener = {
                                (viewModel as AOBaseDetailViewModel).loadDetailAd()
                            }
                            getNetworkErrorView().visibility = View.VISIBLE
                        }

                        else -> {
                            // Do Nothing
                        }
                    }
                }
            }
        }

        // Each app-launch event runs delayed CPC processing, but only while the activity is at
        // least started.
        repeatOnStarted {
            (viewModel as AOBaseDetailViewModel).appLaunchEvent.collect {
                (viewModel as AOBaseDetailViewModel).processDelayCpc()
            }
        }

        lifecycleScope.launch {
            // Binding runs from STARTED rather than RESUMED, so details still bind when visible
            // but paused; states without adDetail are skipped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as AOBaseDetailViewModel).detailUiState.collect { uiState ->
                    uiState.adDetail?.let { detail ->
                        this@DetailBaseActivity.bindAdDetail(detail)
                    }
                }
            }
        }
    }

    abstract fun bindAdDetail(ad: AOAdDetail)

    abstract fun getNetworkErrorView(): AONetworkErrorView
    abstract fun getContentView(): View

    override fun onResume() {
        super.onResume()
        // The first resume always loads. Later resumes run the pending postback when one is
        // required, otherwise reload.
        if (firstResume) {
            firstResume = false
            (viewModel as AOBaseDetailViewModel).loadDetailAd()
        } else if ((viewModel as AOBaseDetailViewModel).isRequirePostback) {
            (viewModel as AOBaseDetailViewModel).processDelayCpc()
        } else {
            (viewModel as AOBaseDetailViewModel).loadDetailAd()
        }
    }
}
