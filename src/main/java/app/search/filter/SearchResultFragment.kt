/*
 * Shows search results: a collapsing header holding search-assistant and recent-query chips sits
 * above a Compose component list and a floating filter toggle. The SearchViewModel is shared at
 * activity scope and has ChipClickEffect registered for FilterQueryAction, so chip filter actions
 * are dispatched through this fragment's screen context. onViewCreated ties header visibility to
 * the two query flows and sets content on each ComposeView. createBinding builds the binding by
 * hand and throws on the first missing child view.
 */
package app.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.garlatec.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.effect3.EffectHandlerScope
import app.filter.ui.RelatedSearchFilter
import app.factory.rememberNestedScrollWrapper
import app.search.ui.SearchAssistantContent
import app.screen.ScreenModel
import databinding.SearchResultBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import oj.SearchViewModel
import androidx.compose.runtime.collectAsState
import app.ui2.AppTheme

class SearchResultFragment : BaseSearchFragment() {

    /**
     * Activity-scoped, so the same instance is shared with other fragments of this activity that
     * request a ScreenModel.
     */
    val searchViewModel: ScreenModel by activityViewModels()

    /**
     * Built from the activity-scoped SearchViewModel; the block registers ChipClickEffect, which
     * keeps a reference to this fragment, as the handler for FilterQueryAction effects.
     */
    val viewModel: SearchViewModel by EffectHandlerScope.lazyProcess(activityViewModels<SearchViewModel>(), {
        it.register(SearchViewModel.FilterQueryAction::class.java, ChipClickEffect(this@SearchResultFragment))
    }, this)

    val toolbarVisible = MutableStateFlow(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The header shows when either source has content, and empty recent queries with a
            // null selected query give false and hide the collapsing toolbar; collection pauses
            // below STARTED.
            combine(
                viewModel.recentQueriesFlow,
                viewModel.selectedQueryFlow,
                transform = { recentQueries, selectedQuery -> recentQueries.isNotEmpty() || selectedQuery != null }
            )
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach {
                    binding.collapsingToolbarLayout.isVisible = it
                }
                .launchIn(this)
        }

        binding.apply {
            // Both sections read the view model's flows through collectAsState, so each section
            // recomposes on its own emissions.
            relatedTags.setContent {
                Column {
                    // A null selected query renders no assistant content.
                    viewModel.selectedQueryFlow.collectAsState().value?.let {
                        // remember(viewModel) keeps one click handler across recompositions until
                        // the view model instance changes.
                        SearchAssistantContent(
                            assistant = it,
                            onClick = remember(viewModel) { SearchAssistantClickHandler(viewModel) }
                        )
                    }

                    // An empty list renders nothing, matching the visibility rule above.
                    viewModel.recentQueriesFlow.collectAsState().value.let {
                        if (it.isNotEmpty()) {
                            RelatedSearchFilter(
                                modifier = Modifier,
                                keywords = it,
                                onClick = remember(viewModel) { viewModel::onRelatedKeywordClickedInResult }
                            )
                        }
                    }
                }
            }
            floatingFilterToggle.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, so it
                // follows the fragment's view rather than window detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // The fragment itself is passed as the view model argument.
                    FilterToggleScreen(
                        viewModel = this@SearchResultFragment,
                    ).Content()
                }
            }
            componentList.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val listState = rememberLazyListState()
                    val nestedScrollWrapper = rememberNestedScrollWrapper(listState)
                    // Each collector runs in its own Unit-keyed LaunchedEffect, started once on
                    // entering composition and cancelled on leaving, and all of them share this
                    // listState.
                    LaunchedEffect(Unit) { collectImpressions(listState) }
                    LaunchedEffect(Unit) { collectScrollInProgress(listState) }
                    LaunchedEffect(Unit) { collectScrollToTop(listState) }
                    LaunchedEffect(Unit) { collectSearchAssistant(listState) }
                    // The list recomposes whenever skeletonColumnType emits a new value.
                    val state by componentViewModel.skeletonColumnType.collectAsState()
                    AppTheme {
                        SkeletonSectionContent(
                            listState = listState,
                            nestedScrollWrapper = nestedScrollWrapper,
                            modelListState = state,
                        )
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SearchResultBinding {
        // Inflated without attaching to the parent; the children are then resolved in a fixed
        // order, and each successful lookup moves missingId to the next id.
        val inflated = inflater.inflate(R.layout.fragment_search_result, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.appbar
        val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(inflated, R.id.appbar)
        if (appbarLayout != null) {
            missingId = R.id.collapsing_toolbar_layout
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(inflated, R.id.collapsing_toolbar_layout)
            if (collapsingToolbarLayout != null) {
                missingId = R.id.component_list
                val componentList = ViewBindings.findChildViewById<ComposeView>(inflated, R.id.component_list)
                if (componentList != null) {
                    missingId = R.id.floating_filter_toggle
                    val floatingFilterToggle =
                        ViewBindings.findChildViewById<ComposeView>(inflated, R.id.floating_filter_toggle)
                    if (floatingFilterToggle != null) {
                        missingId = R.id.related_tags
                        val relatedTags = ViewBindings.findChildViewById<ComposeView>(inflated, R.id.related_tags)
                        if (relatedTags != null) {
                            // The root is cast to CoordinatorLayout, and a different root type
                            // throws ClassCastException.
                            return SearchResultBinding(
                                inflated as CoordinatorLayout,
                                appbarLayout,
                                collapsingToolbarLayout,
                                componentList,
                                floatingFilterToggle,
                                relatedTags
                            )
                        }
                    }
                }
            }
        }
        // Example: if component_list is absent, missingId already holds R.id.component_list, so
        // the message ends with that resource's name.
        val resourceName = inflated.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
