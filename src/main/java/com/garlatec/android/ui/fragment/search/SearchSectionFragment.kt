/*
 * Search section screen that connects activity-scoped view models to a Compose content tree. When
 * the view is created, it starts two collections. Referrer queries pass through two wrapping
 * collectors before SearchQueryEmitter saves them as recent keywords. Each popular-query emission
 * clears the section's empty state. renderContent gives SearchSectionContent a list state and a
 * tracker.
 */
package com.garlatec.android.ui.fragment.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchScoped
import androidx.compose.foundation.lazy.rememberLazyListState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.factory.LocalListState
import analytics3.LocalCompositeTracker
import search.AgeFilterViewModel
import search.PopularSearchViewModel
import search.SearchHomeViewModel
import oj.SearchViewModel
import app.search.filter.HiltComposeFragment
import app.search.filter.ExcludeAssociatedFilter
import app.search.filter.NonEmptyQueryFilter
import app.search.filter.SearchSectionContent
import app.effect3.NoOpStateCallback

class SearchSectionFragment : HiltComposeFragment() {

    /**
     * This view model is scoped to the host activity, so every fragment of that activity shares
     * the same instance.
     */
    val searchViewModel by activityViewModels<SearchViewModel>()

    internal val sectionViewModel: PopularSearchViewModel by bindViewModel(activityViewModels<PopularSearchViewModel>(), NoOpStateCallback())

    val filterViewModel by bindViewModel(activityViewModels<SearchHomeViewModel>(), NoOpStateCallback())

    val menuViewModel by bindViewModel(activityViewModels<AgeFilterViewModel>(), NoOpStateCallback())

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Both collections run on the view lifecycle scope, so they end with the view, and a
        // recreated view does not pile up collectors.
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launchScoped {
            // Whether a query reaches the emitter depends on the emit logic of the two collectors
            // wrapped around it.
            searchViewModel.referrerQuery.collect(
                ExcludeAssociatedFilter(NonEmptyQueryFilter(SearchQueryEmitter(this@SearchSectionFragment)))
            )
        }

        // Each emission resets the section's empty state.
        searchViewModel.popularQueryFlow
            .onEach { sectionViewModel.emptyState.value = false }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun renderContent() {
        // The list state is remembered across recompositions and provided as a composition local,
        // together with the screen tracker.
        CompositionLocalProvider(LocalListState provides rememberLazyListState(), LocalCompositeTracker provides searchViewModel.screenContext.tracker.tracker) {
            SearchSectionContent(this@SearchSectionFragment).Content()
        }
    }

    /**
     * This is the last collector in the referrer-query chain. It keeps the fragment so it can read
     * sectionViewModel on every emit.
     */
    class SearchQueryEmitter(
        private val fragment: SearchSectionFragment
    ) : FlowCollector<SearchViewModel.SearchQuery> {

        override suspend fun emit(value: SearchViewModel.SearchQuery) {
            val viewModel = fragment.sectionViewModel
            val query = value.query
            // The searched query is saved first among the recent keywords, launched on the view
            // model's scope, so emit returns without waiting for it.
            viewModel.screenContext.launch { viewModel.saveKeyword(query) }
        }
    }
}
