package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.config.constants.OverviewViewModel
import app.effect3.NoOpStateCallback
import app.factory.LocalListState

class ViewModelScreen : OptionDataRequest() {

    /**
     * The cast runs on first use and throws if this screen is not a ViewModelStoreOwner; NONE
     * means unsynchronized access.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    val viewModel23 by bindLazy<OverviewViewModel>(
        viewModelProvider = createViewModelLazy(
            viewModelClass = OverviewViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        ),
        state = NoOpStateCallback()
    )

    @Composable
    override fun renderContent() {
        val uiState = viewModel23.uiState
        // Descendants read the view model's list state through LocalListState.
        CompositionLocalProvider(LocalListState provides uiState.listState) {
            OverviewScreen(this@ViewModelScreen)
        }
    }
}
