package ably.coupon.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import binding.ViewModelBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui2.HeaderComposables
import app.defaults.SelectionState

internal class PreferenceSheet : HiltFragmentWrapper() {

    private val viewModel by bindViewModel(viewModels<SelectionState>(), ViewModelBinder())

    /**
     * Keeps the base configuration, then forces the expanded state.
     */
    override fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(bottomSheetBehavior)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every creation, including re-creation from saved state, starts with an empty result
        // bundle.
        resultBundle = Bundle.EMPTY
    }

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED.
        val selectedFiltersState by viewModel.selectedIndexState.collectAsStateWithLifecycle()
        val selectedButtonIndex by viewModel.defaultIndexState.collectAsStateWithLifecycle()

        // fillMaxSize(0.8f) caps the block at 80% of the available width and height.
        HeaderComposables.ContentBlock(
            modifier = Modifier
                .fillMaxSize(0.8f),
            topView = {
                BottomSheetContent(
                    selectedFiltersState = selectedFiltersState,
                    selectedButtonIndex = selectedButtonIndex
                )
            }
        )
    }

}
