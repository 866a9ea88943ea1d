/*
 * Shows the ranking filter as a bottom sheet that opens fully expanded, with view-model state
 * feeding RankingFilterPanel. inject casts the component to RankingFilterInjector, so the
 * component the host supplies must implement it. RenderContent collects four view-model flows as
 * lifecycle-aware state and passes them to the panel as getter lambdas. Category and style clicks,
 * reset and submit go straight to the view model, and close dismisses the sheet.
 */
package ranking.filter

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.market.ranking.RankingFilterStartViewModel
import app.ranking.filter2.RankingFilterPanel
import app.ui3.InjectingComposeSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.effect3.NoOpStateCallback

class RankingFilterBottomSheet : InjectingComposeSheetFragment() {

    override fun inject(component: Any) {
        (component as RankingFilterInjector).inject(this)
    }

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        // The superclass setup runs first, so the expanded state set next overrides any state it
        // applied.
        super.setBottomSheetBehavior(behavior)
        with(behavior) {
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the sheet stays open.
     */
    val viewModel by bindViewModel(viewModels<RankingFilterStartViewModel>(), NoOpStateCallback())

    @Composable
    override fun RenderContent() {
        // Collection pauses when the lifecycle drops below started and resumes with the latest
        // flow value.
        val categories by viewModel.categoriesFlow.collectAsStateWithLifecycle()
        val styles by viewModel.stylesFlow.collectAsStateWithLifecycle()
        val selectedCategory by viewModel.selectedCategoryFlow.collectAsStateWithLifecycle()
        val selectedStyles by viewModel.selectedStylesFlow.collectAsStateWithLifecycle()

        // Each getter closes over its delegated state, so every call returns the most recently
        // collected value.
        RankingFilterPanel(
            getAllCategories = { categories },
            getAllStyles = { styles },
            getSelectedCategory = { selectedCategory },
            getSelectedStyles = { selectedStyles },
            onClickCategory = viewModel::onClickCategory,
            onClickStyle = viewModel::onClickStyle,
            onClose = { dismiss() },
            onReset = viewModel::onReset,
            onSubmit = viewModel::onSubmit
        )
    }
}
