package ranking.filter

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.market.ranking.RankingFilterStartViewModel
import app.ranking.filter.RankingFilterPanel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.effect3.NoOpStateCallback

class RankingFilterBottomSheet : ASHRenderBottomSheet() {

    override fun configureBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        with(behavior) {
            this.N(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    val viewModel by attachViewModel(viewModels<RankingFilterStartViewModel>(), NoOpStateCallback())

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED.
        val categories by viewModel.categories.collectAsStateWithLifecycle()
        val selectedCategory by viewModel.selectedCategory.collectAsStateWithLifecycle()
        val selectedStyles by viewModel.selectedStyles.collectAsStateWithLifecycle()
        val selectedAge by viewModel.selectedAge.collectAsStateWithLifecycle()

        // The values are passed as lambdas, so only the parts of RankingFilterPanel that invoke
        // them read these states. Close only dismisses the sheet and never calls onSubmit.
        RankingFilterPanel(
            categories = { categories },
            selectedCategory = { selectedCategory },
            selectedStyles = { selectedStyles },
            selectedAge = { selectedAge },
            onCategorySelected = viewModel::onClickCategory,
            onStyleToggle = viewModel::onClickStyle,
            onCloseClick = { dismiss() },
            onResetClick = viewModel::onReset,
            onApplyClick = viewModel::onSubmit
        )
    }
}
