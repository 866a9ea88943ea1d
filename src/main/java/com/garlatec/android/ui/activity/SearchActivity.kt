/*
 * Runs the search screen. The view model's submitted-query, suggester-visibility and
 * query-changing streams decide when a result fragment is added or removed, and typed text starts
 * suggester lookups. A submitted non-empty query is saved as a recent query before its results
 * replace the container. When the banner is visible, back presses work through the screen's state
 * in order: clear the query, then drop focus, then leave. The activity also hands injection to
 * child fragments and logs SEARCH_RESULT or SEARCH as the analytics screen, depending on whether a
 * result fragment is held.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.garlatec.android.R
import analytics.AnalyticsScreen
import com.garlatec.android.data.dto.SearchHelp
import com.garlatec.android.databinding.ActivitySearchBinding
import com.garlatec.android.palette.dialog.AlertDialogBuilder
import com.garlatec.android.ui.fragment.SearchResultFragment
import com.garlatec.android.ui.widget.recyclerView.adapter.SuggesterAdapter
import com.garlatec.android.util.delegator.activity.bundle
import com.garlatec.android.viewmodel.search.RecentSearchTagListViewModel
import com.garlatec.android.viewmodel.search.SearchViewModel
import com.garlatec.android.viewmodel.search.SuggesterViewModel
import com.garlatec.android.viewmodel.search.TopSearchTagListViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import javax.inject.Inject

class SearchActivity(
    override val layoutId: Int = R.layout.activity_search
) : BaseActivity<ActivitySearchBinding>(), HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var viewModel: SearchViewModel
    @Inject
    lateinit var adapter: SuggesterAdapter
    @Inject
    lateinit var suggesterViewModel: SuggesterViewModel
    @Inject
    lateinit var topSearchTagListViewModel: TopSearchTagListViewModel
    @Inject
    lateinit var recentSearchTagListViewModel: RecentSearchTagListViewModel

    private val query by bundle(key = "query", default = "")
    private val directFocus by bundle(key = "directFocus", default = false)
    private val bannerVisibility by bundle(key = "bannerVisibility", default = true)
    /**
     * The key here is capitalised, unlike the other three.
     */
    private val page by bundle("Page", default = 0)

    /**
     * Set only by addResultFragment and cleared by removeResultFragment; the removal path and the
     * onResume analytics check both rely on it.
     */
    private var resultFragment: SearchResultFragment? = null

    private fun addResultFragment() {
        // hide keyboard
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
        // Uses the view model's submitted query, or the launch query if nothing has been submitted
        // yet.
        val resultFragment = SearchResultFragment.newInstance(viewModel.querySubmitted.value ?: query)
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets an
        // observer run this after state is saved, though the change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, resultFragment).commitAllowingStateLoss()
        this.resultFragment = resultFragment
        // move focus away from the search view
        window.decorView.requestFocus()
    }

    /**
     * Does nothing when no result fragment is held, so repeated calls from several observers log
     * the SEARCH screen only once.
     */
    private fun removeResultFragment() {
        resultFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            resultFragment = null
            analyticsProvider.logScreen(AnalyticsScreen.SEARCH)
        }
    }

    fun initialize() {
        // A null or empty submission clears the results. A non-empty one is recorded as recent
        // before the results are shown.
        viewModel.querySubmitted.observe(this, Observer<String> { query ->
            if (query.isNullOrEmpty()) {
                // when query is cleared
                removeResultFragment()
            } else {
                // save recent query by a user
                recentSearchTagListViewModel.addNewRecentQuery(query)

                // show result on screen
                addResultFragment()
            }
        })

        // When suggesters are shown, the results are removed so they do not cover the suggester
        // list.
        viewModel.showSuggesters.observe(this, Observer<Boolean> {
            if (it) removeResultFragment()
        })

        // Empty text removes the results. Whitespace-only text such as "  " neither removes them
        // nor requests suggestions.
        viewModel.queryChanging.observe(this, Observer<String> { newText ->
            if (newText.isNullOrEmpty()) removeResultFragment()
            // request suggester results of which query has.
            if (newText.isNotBlank()) suggesterViewModel.getSuggesterList(newText)
        })
    }

    override fun onBackPressed() {
        // With the banner visible, the first back press clears a non-blank query and re-expands
        // the app bar. A later press only clears focus if the search view still holds it.
        // Otherwise the default back runs.
        if (bannerVisibility && !binding.searchView.query.isNullOrBlank()) {
            // Clear query
            binding.searchView.setQuery("", false)
            binding.searchView.clearFocus()
            binding.appBar.setExpanded(true)
            return
        }
        if (bannerVisibility && binding.searchView.hasFocus()) {
            binding.searchView.clearFocus()
            return
        }
        super.onBackPressed()
        // A screen opened with direct focus exits without a transition animation.
        if (directFocus) {
            overridePendingTransition(0, 0)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (directFocus) {
            binding.searchView.requestFocus()
        }
        // The view models and adapter are assigned before executePendingBindings, so the layout
        // binds to them at once, before the observers are registered.
        binding.viewModel = viewModel
        binding.adapter = adapter
        binding.topSearchTagListViewModel = topSearchTagListViewModel
        binding.recentSearchTagListViewModel = recentSearchTagListViewModel
        binding.executePendingBindings()

        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    public override fun onDestroy() {
        super.onDestroy()
        // Skipped if the activity is destroyed before the binding exists; clearing the listener
        // drops the view's reference to its handler.
        if (isBindingInitialized) {
            binding.searchView.onFocusChangeListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // SEARCH_RESULT is logged only when a result fragment is held and the fragment manager
        // still has fragments.
        val screen = if (resultFragment != null && supportFragmentManager.fragments.isNotEmpty()) {
            // Log extra sub-screen
            AnalyticsScreen.SEARCH_RESULT
        } else {
            AnalyticsScreen.SEARCH
        }
        analyticsProvider.logScreen(screen)
    }

    fun onSearchQueryTagClicked(help: SearchHelp) {
        viewModel.onQueryTextSubmit(help.query)
    }

    fun onSuggesterQuerySelected(query: String) {
        viewModel.onQueryTextSubmit(query)
    }

    /**
     * Shows a delete/cancel confirmation; callers subscribe to the returned Single to learn the
     * user's choice.
     */
    fun alertDeleteAllRecents(): Single<Boolean> {
        return AlertDialogBuilder
                .from(this)
                .setMessage(R.string.wanna_delete_recent_search)
                .forSingle(R.string.delete, R.string.cancel)
    }
}
