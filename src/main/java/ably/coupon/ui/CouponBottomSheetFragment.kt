/*
 * Shows a fully expanded bottom sheet whose Compose content is driven by a
 * GoodsFullLengthFitViewModel. The view model's state supplies the height, full length, loading
 * flag and two error messages to showZenviZo. Edits, close and save all go back to that same view
 * model. The result arguments are reset to an empty bundle when the fragment is created.
 */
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

class CouponBottomSheetFragment : HiltComponentFragment5() {

    private val viewModel: GoodsFullLengthFitViewModel by bindViewModel(
        viewModels<GoodsFullLengthFitViewModel>(),
        NoOpStateCallback()
    )

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)

        // This is set after the superclass call, so the sheet opens fully expanded rather than
        // collapsed.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultArgs = Bundle.EMPTY
    }

    @Composable
    override fun RenderContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the content stops receiving state while the fragment is in the background.
        val state by viewModel.state.collectAsStateWithLifecycle()

        showZenviZo(
            modifier = Modifier.sentryTag("Content"),
            height = state.height,
            fullLength = state.fullLength,
            loading = state.isLoading,
            error = state.errorHeightMsg,
            secondError = state.errorFullLengthMsg,
            onChangeHeight = HeightInputHandler(viewModel),
            onChangeFullLength = HeightRangeValidator(viewModel),
            onClose = viewModel::onClose,
            onSave = viewModel::onSave
        )
    }
}
