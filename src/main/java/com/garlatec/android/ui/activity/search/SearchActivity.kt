/*
 * Runs the search screen: three Compose hosts in the layout draw the app bar, the suggestion list
 * and the floating button, and each is handed this activity to call back into. A result fragment
 * may be held in resultFragment. While one is held, screen-view tracking moves from onResume to
 * removeResultFragment, and restored filters and the scroll-to-top button act on that fragment's
 * view model. Searches arrive either from the field's IME action or from a new-intent deep link,
 * and both paths log the keyword before submitting it. A navigator observer is started from
 * onCreate in the lifecycle scope.
 */
package com.garlatec.android.ui.activity.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import app.search.ui2.BaseInjectActivity
import app.search.ui2.SearchActivityObserver
import app.search.ui2.SearchAppBarContent2
import app.search.ui2.SearchResultContent
import app.search.ui2.SuggesterListContent
import app.search.ui2.InsetsPaddingListener
import app.search.filter.SearchResultFragment
import oj.SearchViewModel
import app.screen.ScreenModel
import app.effect3.NoOpStateCallback
import app.ui.binding.ActivitySearchScreenBinding
import app.ui.draw.observeTransactionOnDraw
import app.coroutine.launchScoped
import analytics3.AutoCompleteType
import analytics.AnalyticsParam as EventSourceKind
class SearchActivity : BaseInjectActivity<ActivitySearchScreenBinding>() {
    val searchViewModel: SearchViewModel by bindViewModel(
        ViewModelLazy(SearchViewModel::class, {
            viewModelStore
        }, {
            defaultViewModelProviderFactory
        }, {
            defaultViewModelCreationExtras
        }),
        NoOpStateCallback(),
    )

    val sharedViewModel: ScreenModel by ViewModelLazy(ScreenModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    }, {
        defaultViewModelCreationExtras
    })

    private val lazyBinding = lazy { inflateBinding(layoutInflater) }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySearchScreenBinding =
        ActivitySearchScreenBinding.inflate(layoutInflater)

    private val lazyNavigator = lazy { SearchActivityObserver(lifecycleScope, this) }

    var resultFragment: SearchResultFragment? = null
    private val loadingState = mutableStateOf(false)

    var restoredFromState = false

    fun removeResultFragment() {
        // Returns at once when no fragment is held, so nothing is removed or tracked.
        val f = resultFragment ?: return

        // commitAllowingStateLoss lets the removal go through even after the activity's state has
        // been saved, though the change can then be missing from that saved state.
        supportFragmentManager.beginTransaction()
            .remove(f)
            .commitAllowingStateLoss()

        resultFragment = null

        // The reference is already cleared here, so later onResume calls log the screen view
        // instead of returning early.
        searchViewModel.trackScreenView()
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ✅ 루트 view에 직접 insets listener를 단다
        val contentView = this.requireViewById<View>(android.R.id.content)
        ViewCompat.setOnApplyWindowInsetsListener(contentView, InsetsPaddingListener())

        if (savedInstanceState != null) {
            restoredFromState = true
            val tag = "RESULT_FRAGMENT"
            // On recreation the fragment is looked up by the tag "RESULT_FRAGMENT" so later calls
            // reach its view model; a missing tag or a fragment of another type leaves
            // resultFragment null.
            val existingFragment = supportFragmentManager
                .findFragmentByTag(tag)

            resultFragment = existingFragment as? SearchResultFragment
        }

        binding.toolbar.setContent {
            SearchAppBarContent2(this@SearchActivity)()
        }
        binding.suggester.setContent {
            SuggesterListContent(this@SearchActivity)()
        }
        binding.floatingButtonLayout.setContent {
            SearchResultContent(this@SearchActivity)
        }

        // Launch in the activity's lifecycle scope
        val coroutineScope = this.lifecycleScope
        // The navigator is created on first access here, and its observe call is launched from the
        // lifecycle scope.
        coroutineScope.launchScoped {
            lazyNavigator.value.observe()
        }
        observeTransactionOnDraw(
            binding.rootLayout,
            searchViewModel.performanceTracker,
        )
    }

    override fun onResume() {
        super.onResume()

        // Tracking is skipped only when a fragment is held and the manager lists at least one
        // fragment; if either is missing, the screen view is logged on every resume.
        if (resultFragment != null && supportFragmentManager.fragments.isNotEmpty()) {
            return
        }

        searchViewModel.trackScreenView()
    }

    override fun onStateRestored(
        savedState: Bundle?,
        restoredState: Bundle?,
    ) {
        // Apply the returned filter values to the result fragment's view model
        restoredState?.run {
            // Runs only when the restored bundle carries a "__TYPE" string, and that string
            // becomes the key of the fixed filter.
            getString("__TYPE")?.let { action ->
                savedState?.let {
                    // Copies every key of savedState into a map. For example, keys a=1 and b="x"
                    // give {a=1, b=x}. A null key set returns from the whole method.
                    val result = it.keySet()?.associateWith { key ->
                        it.get(key)
                    } ?: return
                    // The selected index is cleared before the new fixed filter is put, and
                    // refresh comes last so it loads with that filter.
                    resultFragment?.screenViewModel?.apply {
                        updateSelectedIndex(null)
                        putFixedFilter(action, result)
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * The floating button's click: asks the result screen to scroll its list back to the top.
     * Nothing happens while no result fragment is held.
     */
    fun scrollToStart() {
        resultFragment?.screenViewModel?.scrollToTop()
    }

    /**
     * The search field's IME action: logs and submits the typed text as a direct search. Returns
     * true so the field hides the keyboard.
     */
    fun onSearchAction(): Boolean {
        // Reads the text flow's current value once, so the logged query and the submitted query
        // are the same string.
        val query = searchViewModel.textFlow.value
        searchViewModel.trackSearchKeyword(query, AutoCompleteType.DIRECT, null)
        searchViewModel.submitSearch(query, AutoCompleteType.DIRECT)
        return true
    }

    override fun onDeepLink(
        deepLinkType: DeepLinkType,
        data: Bundle,
        isNewIntentFlag: Boolean,
    ) {
        super.onDeepLink(deepLinkType, data, isNewIntentFlag)
        // Deep links that did not come from a new intent are ignored, as are ones without a "query" string.
        if (!isNewIntentFlag) return
        val query = data.getString("query") ?: return
        with(searchViewModel) {
            // search_type is read untyped and cast, so a missing value or a non-AutoCompleteType
            // falls back to ETC. A missing "from" falls back to "DEEPLINK". For a bundle holding
            // only query="shoes", the search is logged with screen DEEPLINK and type ETC.
            val searchType = data["search_type"] as? AutoCompleteType
            val from = data.getString("from") ?: "DEEPLINK"
            val type = searchType ?: AutoCompleteType.ETC
            trackSearchKeyword(
                query,
                type,
                mapOf(
                    EventSourceKind.ProductParamKey.SCREEN.withValue(from),
                ),
            )
            submitSearch(query, type)
        }
    }
}
