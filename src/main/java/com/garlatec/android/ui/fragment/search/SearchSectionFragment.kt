package com.garlatec.android.ui.fragment.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coroutine.launchScoped
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locals.LocalListState
import search.AgeFilterViewModel
import search.PopularSearchViewModel
import search.SearchHomeViewModel
import oj.SearchViewModel
import section.BaseComposeFragment
import app.search.filter.ExcludeAssociatedFilter
import app.search.filter.NonEmptyQueryFilter
import app.search.filter.SearchSectionContent
import viewmodel.ViewModelOptions

class SearchSectionFragment : BaseComposeFragment() {

    val searchViewModel by activityViewModels<SearchViewModel>()

    val sectionViewModel: PopularSearchViewModel by bindViewModel(activityViewModels<PopularSearchViewModel>(), ViewModelOptions())

    val filterViewModel by bindViewModel(activityViewModels<SearchHomeViewModel>(), ViewModelOptions())

    val menuViewModel by bindViewModel(activityViewModels<AgeFilterViewModel>(), ViewModelOptions())

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Collection runs in the view lifecycle's scope, which is cancelled when the view is
        // destroyed.
        launchScoped({
            // A query passes the outer filter, then the inner one, before reaching the emitter.
            searchViewModel.referrerQuery.collect(
                ExcludeAssociatedFilter(NonEmptyQueryFilter(SearchQueryEmitter(this@SearchSectionFragment)))
            )
        }, lifecycleScope)

        // Each emission resets the section's empty state.
        searchViewModel.popularQueryFlow
            .onEach { sectionViewModel.emptyState.value = false }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun renderContent() {
        // List state is taken from the activity-scoped view model, so it is shared beyond this
        // fragment.
        CompositionLocalProvider(LocalListState provides searchViewModel.uiState.listState) {
            SearchSectionContent(this@SearchSectionFragment)
        }
    }

    class SearchQueryEmitter(
        private val fragment: SearchSectionFragment
    ) : FlowCollector<SearchViewModel.SearchQuery> {

        override suspend fun emit(value: SearchViewModel.SearchQuery) {
            val viewModel = fragment.sectionViewModel
            val query = value.query
            // Removal is launched on the view model's scope, so emit returns without waiting for
            // it.
            viewModel.scope.launch { viewModel.removeKeyword(query) }
        }
    }
}
