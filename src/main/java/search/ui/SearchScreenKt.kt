/*
 * Builds the search home screen as one vertically scrolling column: an ad area, then recent,
 * recommended, beauty and popular keyword sections. Each section reads a view-model flow through
 * collectAsStateWithLifecycle, and each tap is routed back into searchViewModel through a handler
 * object. Two pieces of state are shared across the column: scrollState, and the popular section's
 * laid-out offset. Each emission of popularQueryFlow animates the scroll to that offset. Starting
 * a scroll clears search focus, and both leaving search mode and a single tap dismiss the balloon
 * from LocalBalloonState.
 */
package search.ui

import ads.AdDisplayTracker
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.factory.LocalListState
import app.media.ActivityFinder
import app.nativead.NativeAd
import app.nativead.NativeAdDisposable
import app.nativead.NativeAdHolder
import analytics3.LocalCompositeTracker
import app.ui2.LocalBalloonState
import app.search.ui.PopularQuerySection
import app.search.ui.RecentlySearchTagsSection
import app.search.ui.RecommendSearchSection
import app.ui.anchor.AdBanner
import common.compose.onSingleTap
import app.search.ui.BeautyKeywordsSection
import app.search.ui.RecommendSearchSection
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import search.AgeFilterViewModel
import search.PopularSearchViewModel
import search.SearchHomeViewModel
import oj.SearchViewModel
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Shows a native ad and reports its call, load, click, display and failure events to the composite
 * tracker from the composition.
 */
@Composable
private fun GoogleNativeAd(modifier: Modifier = Modifier.Companion) {
    val tracker = LocalCompositeTracker.current
    // The `!!` on activity below means this composable throws if the current context does not
    // resolve to an activity.
    val activity = ActivityFinder.findActivity(LocalContext.current)
    // Each tracker is rebuilt only when the screen's tracker instance changes.
    val trackCalled = remember(tracker) { CallAdsLogger(tracker) }
    val trackLoaded = remember(tracker) { LoadAdsLogger(tracker) }
    val trackClicked = remember(tracker) { ClickAdsLogger(tracker) }
    val trackDisplayed = remember(tracker) { DisplayAdsLogger(tracker, 0) }
    val trackFailed = remember(tracker) { FailAdsLogger(tracker) }
    val coroutineScope = rememberCoroutineScope()
    // Because remember has no keys, the holder is created once and kept across recompositions, so
    // ad loading is not restarted when this recomposes.
    val nativeAdHolder = remember {
        NativeAdHolder(
            coroutineScope = coroutineScope,
            activity = activity!!,
            onAdCalled = { trackCalled() },
            onAdLoaded = { trackLoaded() },
            onAdClicked = { trackClicked() },
            onAdDisplay = { trackDisplayed() },
            onAdFailed = { code, message -> trackFailed(code, message) }
        )
    }

    // The result of this block runs when the composable leaves the composition, or when a
    // different holder instance becomes the key.
    DisposableEffect(nativeAdHolder) { NativeAdDisposable(nativeAdHolder) }

    // Nothing is drawn until the holder's adState holds a non-null ad; until then this composable
    // emits no UI.
    val nativeAd = nativeAdHolder.adState.value.takeIf { it != null }
    nativeAd?.let {
        NativeAd(nativeAd = it, modifier = Modifier.Companion, content = NativeAdHeadlineContent(it))
    }

}

/**
 * Always shows the AdBanner and overlays the native ad in the same Box only while neither dismiss
 * flag is set. For example, if dismissClicked is false and calbeTorDismissClicked is true, only
 * the banner remains.
 */
@Composable
internal fun CalbeTorSection(
    adDisplayTracker: AdDisplayTracker,
    modifier: Modifier = Modifier.Companion,
) {
    val isDismissClicked by adDisplayTracker.dismissClicked().collectAsStateWithLifecycle()
    val isCalbeTorDismissClicked by adDisplayTracker.calbeTorDismissClicked().collectAsStateWithLifecycle()

    // derivedStateOf reads both collected states, so the flag is recomputed whenever either one
    // changes, even though remember itself has no keys.
    val shouldShowAdWithGoogleAd by remember {
        derivedStateOf {
            !isDismissClicked && !isCalbeTorDismissClicked
        }
    }

    Box(
        modifier = Modifier.sentryTag("CalbeTorWithGoogleAd")
            .then(modifier)
    ) {
        AdBanner(
            state = adDisplayTracker,
            modifier = Modifier.sentryTag("CalbeTorWithGoogleAd")
                .then(Modifier.Companion.fillMaxWidth(1f))
        )

        if (shouldShowAdWithGoogleAd) GoogleNativeAd(Modifier.sentryTag("CalbeTorWithGoogleAd"))
    }

}

/**
 * Lays out the search home content and wires scrolling, focus, balloon dismissal and keyword
 * clicks to the passed view models.
 */
@Composable
internal fun SearchSection(
    searchViewModel: SearchViewModel,
    onClearSearchViewFocused: () -> Unit,
    recentSearchTagListViewModel: PopularSearchViewModel,
    recommendSearchTagListViewModel: SearchHomeViewModel,
    popularSearchTagListViewModel: AgeFilterViewModel,
    modifier: Modifier = Modifier.Companion
) {

    val scrollState = rememberScrollState()
    // snapshotFlow emits only when isScrollInProgress changes, so focus is cleared once at the
    // start of each scroll; the false emission at the end of a scroll is ignored. The Unit key
    // keeps one collector for the composable's lifetime.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { scrollState.isScrollInProgress }.collect { inProgress ->
            if (inProgress) onClearSearchViewFocused()
        }
    }

    // Vertical position of the popular section inside the scrolling column
    val popularSectionOffset = remember { mutableIntStateOf(0) }
    // popularSectionOffset stays 0 until the popular Box is laid out, so an event arriving before
    // layout scrolls to the top.
    val scrollEvent = searchViewModel.popularQueryFlow
    val onScrollEvent: suspend (Any?) -> Unit = {
        scrollState.animateScrollTo(popularSectionOffset.intValue)
    }
    // The emitted value is ignored, and collect waits for each animateScrollTo to finish, so
    // back-to-back events are handled one after another.
    LaunchedEffect(Unit) {
        scrollEvent.collect { value -> onScrollEvent(value) }
    }

    val searchMode by searchViewModel.focusedFlow.collectAsStateWithLifecycle()
    val eventHub = LocalBalloonState.current
    // This reruns on every change of the focus flag and dismisses the balloon only when the flag
    // turns false; a null balloon state is skipped.
    LaunchedEffect(searchMode) {
        if (!searchMode) eventHub?.dismiss()
    }

    val screenLifecycleOwner = LocalLifecycleOwner.current
    // observeLifecycle is called again only if a different lifecycle owner is provided.
    LaunchedEffect(screenLifecycleOwner) {
        searchViewModel.observeLifecycle(screenLifecycleOwner)
    }


    // The scroll modifier is applied after the caller's modifier and fillMaxSize, so the whole
    // column scrolls as one. A single tap anywhere in it also dismisses the balloon.
    Column(
        modifier = Modifier.sentryTag("SearchSectionScreen")
            .then(
                modifier.fillMaxSize()
                    .verticalScroll(scrollState, enabled = true)
                    .onSingleTap(true) { eventHub?.dismiss() }
            )
    ) {

        // adDisplayTracker.value is read during composition, so the section receives whatever
        // tracker is current when this recomposes.
        CalbeTorSection(
            adDisplayTracker = searchViewModel.adDisplayTracker.value,
            modifier = Modifier.sentryTag("SearchSectionScreen")
                .then(Modifier.Companion.fillMaxWidth(1f))
        )

        val recentSearchTags by recentSearchTagListViewModel.recentKeywords.collectAsStateWithLifecycle()
        val recommendSearchTags by recommendSearchTagListViewModel.recommendSearchTags.collectAsStateWithLifecycle()
        val hasRecentSearchTags by remember {
            derivedStateOf { recentSearchTags.isNotEmpty() }
        }
        Box(
            modifier = Modifier.Companion
        ) {
            val isLoading by recentSearchTagListViewModel.loading.collectAsStateWithLifecycle()
            // The recent section is hidden while loading is true or the list is empty; isDeletable
            // is collected only while the section is shown.
            if (!isLoading && hasRecentSearchTags) {
                val isDeletable by recentSearchTagListViewModel.isDeletable.collectAsStateWithLifecycle()
                RecentlySearchTagsSection(
                    tags = { recentSearchTags },
                    deletable = { isDeletable },
                    onClick = { tag, index -> RecentKeywordIndexClick(searchViewModel)(index, SearchKeyword.Recent(tag)) },
                    onClickDelete = recentSearchTagListViewModel::setDeletable,
                    onDeleteRecent = recentSearchTagListViewModel::onDeleteRecent,
                    onClickDeleteAllRecent = recentSearchTagListViewModel::onClickDeleteAllRecent,
                    modifier = Modifier.sentryTag("SearchSectionScreen")
                )
            }
        }


        RecommendSearchSection(
            tags = { recommendSearchTags },
            onClick = RecommendKeywordClickHandler(searchViewModel),
            onClickTooltip = onClearSearchViewFocused,
            modifier = Modifier.sentryTag("SearchSectionScreen"),
        )

        Box(
            modifier = Modifier.Companion
        ) {
            val beautyTitle by recommendSearchTagListViewModel.beautyTitle.collectAsStateWithLifecycle()
            val beautyKeywords by recommendSearchTagListViewModel.beautyKeywords.collectAsStateWithLifecycle()
            val shouldShowBeautyKeywords by remember {
                derivedStateOf { beautyKeywords.isNotEmpty() }
            }
            // The beauty section, including its title, is omitted entirely when the keyword list
            // is empty.
            if (shouldShowBeautyKeywords) {
                BeautyKeywordsSection(
                    title = beautyTitle,
                    keywords = { beautyKeywords },
                    onClick = BeautyKeywordClickHandler(searchViewModel),
                    modifier = Modifier.sentryTag("SearchSectionScreen")
                )
            }
        }

        // The y recorded here is relative to the column's content, which matches the scroll
        // position animateScrollTo expects. For example, if the sections above take 900 px, a
        // popularQueryFlow event scrolls to 900.
        Box(
            modifier = Modifier.sentryTag("SearchSectionScreen")
                .then(
                    Modifier.Companion.onGloballyPositioned { coordinates ->
                        popularSectionOffset.intValue = coordinates.positionInParent().y.toInt()
                    }
                )
        ) {
            // The whole popular-tags state is passed through as uiState; age-tag taps go to
            // popularSearchTagListViewModel, while keyword taps go to searchViewModel.
            val popularSearchTags =
                popularSearchTagListViewModel.popularSearchTags.collectAsStateWithLifecycle().value

            PopularQuerySection(
                uiState = popularSearchTags,
                onClickAgeTag = popularSearchTagListViewModel::onClickTag,
                onClickKeyword = PopularKeywordClickHandler(searchViewModel),
                modifier = Modifier.sentryTag("SearchSectionScreen")
            )
        }

    }

}
