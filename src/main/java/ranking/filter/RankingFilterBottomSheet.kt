package ranking.filter

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.market.ranking.RankingFilterStartViewModel
import app.ranking.filter2.RankingFilterPanel
import app.ui3.BaseComposeSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.effect3.NoOpStateCallback
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class RankingFilterBottomSheet : BaseComposeSheetFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // The view model comes from the fragment component's factory (its key in StartViewModelComponent).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected once per instance, before onCreate reads the handlers.
        if (!injected) {
            injected = true
            (generatedComponent() as RankingFilterInjector).inject(this)
        }
    }

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        with(behavior) {
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    val viewModel by bindViewModel(viewModels<RankingFilterStartViewModel>(), NoOpStateCallback())

    @Composable
    override fun RenderContent() {
        // Collection pauses while the lifecycle is below STARTED.
        val categories by viewModel.categoriesFlow.collectAsStateWithLifecycle()
        val styles by viewModel.stylesFlow.collectAsStateWithLifecycle()
        val selectedCategory by viewModel.selectedCategoryFlow.collectAsStateWithLifecycle()
        val selectedStyles by viewModel.selectedStylesFlow.collectAsStateWithLifecycle()

        // The values are passed as lambdas, so only the parts of RankingFilterPanel that invoke
        // them read these states. Close only dismisses the sheet and never calls onSubmit.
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
