/*
 * Hosts the overview screen in a preference fragment, creating its view model from the fragment's
 * own store and providing the list state and analytics tracker to the composed screen.
 */
package app.ui3

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.config.constants.OverviewViewModel
import app.effect3.NoOpStateCallback
import app.factory.LocalListState
import app.ui.screen.ScreenNavigation

class ViewModelScreen : BaseHiltPreferenceFragment() {

    /**
     * The cast runs on first use without locking; if the fragment is not a ViewModelStoreOwner, it
     * throws ClassCastException at that point.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    /**
     * Extras and factory come from the owner's defaults when it offers them; otherwise empty
     * extras and the fragment's own default factory are used.
     */
    val viewModel23 by bindLazy<OverviewViewModel>(
        lazy = createViewModelLazy(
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
        registry = NoOpStateCallback()
    )

    @Composable
    override fun renderContent() {
        // Remembered so the list keeps its scroll position across recompositions.
        val listState = rememberLazyListState()
        // Descendants read the screen's list state and tracker through these locals.
        CompositionLocalProvider(
            LocalListState provides listState,
            ScreenNavigation.LocalScreenAnalytics provides viewModel23.screenContext.tracker,
        ) {
            OverviewScreen(this@ViewModelScreen)
        }
    }
}
