package ably.coupon.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.zenvizo.showZenviZo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import goodsdetail.GoodsFullLengthFitViewModel
import io.sentry.compose.SentryModifier.sentryTag

class CouponBottomSheetFragment : AuthenticationViewModel() {

    private val viewModel: GoodsFullLengthFitViewModel by registerViewModel(
        viewModels<GoodsFullLengthFitViewModel>(),
        NoOpStateCallback()
    )

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)

        // Set after super, so this expanded state is the one left in place on return.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every creation, even from saved state, so result always starts as an empty
        // Bundle.
        result = Bundle.EMPTY
    }

    @Composable
    override fun renderContent() {
        // Lifecycle-aware collection stops updates while the lifecycle is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Errors and loading come from state; edits, close and save go back to the view model.
        showZenviZo(
            modifier = Modifier.sentryTag("Content"),
            height = state.height,
            fullLength = state.fullLength,
            isLoading = state.isLoading,
            errorHeight = state.errorHeightMsg,
            errorFullLength = state.errorFullLengthMsg,
            onChangeHeight = viewModel::onChangeHeight,
            onChangeFullLength = viewModel::onChangeFullLength,
            onClickClose = viewModel::onClose,
            onClickCommit = viewModel::onSave
        )
    }
}
