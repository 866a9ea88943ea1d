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
import app.nativead.NativeAdContainer
import app.nativead.NativeAdHolder
import app.ui2.LocalBalloonState
import app.search.ui.PopularQuerySection
import app.search.ui.RecentlySearchTagsSection
import app.search.ui.RecommendSearchSection
import app.search.ui.renderBeautyKeywordsSection
import app.ui.anchor.AdBanner
import gesture.onTapOutside
import lambdas.NativeAdDisplayLambda
import search.AgeFilterViewModel
import search.PopularSearchViewModel
import search.SearchHomeViewModel
import oj.SearchViewModel
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

@Composable
private fun GoogleNativeAd(modifier: Modifier = Modifier.Companion) {
    val listState = LocalListState.current
    val activity = ActivityFinder.findActivity(LocalContext.current)
    // Each tracker is rebuilt only when the list state instance changes.
    val trackCalled = remember(listState) { ContextHost(listState) }
    val trackLoaded = remember(listState) { CartMetaContinuation(listState) }
    val trackClicked = remember(listState) { AiContentLambda(listState) }
    val trackDisplayed = remember(listState) { BannerVisibilityEffect(listState, 0) }
    val trackFailed = remember(listState) { BroadcastHandlerRef(listState) }
    val coroutineScope = rememberCoroutineScope()
    // The holder has no keys, so it is built once per entry into composition and keeps the
    // trackers it was first given. Its coroutine scope is cancelled when this composable leaves
    // composition.
    val nativeAdHolder = remember {
        NativeAdHolder(
            context = coroutineScope,
            activity = activity,
            trackCalled = trackCalled,
            trackLoaded = trackLoaded,
            trackClicked = trackClicked,
            trackDisplayed = trackDisplayed,
            trackFailed = trackFailed
        )
    }

    val onLoadAd = remember { NativeAdDisplayLambda(nativeAdHolder, 2) }
    DisposableEffect(nativeAdHolder, onLoadAd)

    // Nothing renders until the holder publishes a loaded ad.
    val nativeAd = nativeAdHolder.holderState.value.takeIf { it != null }
    nativeAd?.let {
        NativeAdContainer(nativeAd = it, modifier = Modifier.Companion) {
            NativeAdHeadlineContent(nativeAd)
        }
    }

}

@Composable
internal fun CalbeTorSection(
    adDisplayTracker: AdDisplayTracker,
    modifier: Modifier = Modifier.Companion,
) {
    val isDismissClicked by adDisplayTracker.dismissClicked().collectAsStateWithLifecycle()
    val isCalbeTorDismissClicked by adDisplayTracker.calbeTorDismissClicked().collectAsStateWithLifecycle()

    // derivedStateOf lets this section recompose only when the combined result flips, not on every
    // emission of either flow.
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
            displayTracker = adDisplayTracker,
            modifier = Modifier.sentryTag("CalbeTorWithGoogleAd")
                .then(Modifier.Companion.fillMaxWidth(1f))
        )

        // Either dismiss flag removes the native ad while the banner stays. Removing it drops the
        // remembered holder, so showing it again creates and loads a new one.
        if (shouldShowAdWithGoogleAd) GoogleNativeAd(Modifier.sentryTag("CalbeTorWithGoogleAd"))
    }

}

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
    // Keyed on Unit, so one collector runs for the whole composition. Each time scrolling starts,
    // search focus is cleared; the end of a scroll does nothing.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { scrollState.isScrollInProgress }.collect { inProgress ->
            if (inProgress) onClearSearchViewFocused()
        }
    }

    // Vertical position of the popular section inside the scrolling column
    val popularSectionOffset = remember { mutableIntStateOf(0) }
    val scrollEvent = searchViewModel.scrollEvent
    // The event payload is ignored. Every event scrolls to the latest recorded offset of the
    // popular section.
    val onScrollEvent: suspend (Any?) -> Unit = {
        scrollState.animateScrollTo(popularSectionOffset.intValue)
    }
    LaunchedEffect(Unit) {
        scrollEvent.collect { onScrollEvent(it) }
    }

    val searchMode by searchViewModel.isSearchMode.collectAsStateWithLifecycle()
    val eventHub = LocalBalloonState.current
    // This runs on first composition and on every mode change, so any open balloon is closed
    // whenever the screen is not in search mode.
    LaunchedEffect(searchMode) {
        if (!searchMode) eventHub.dismiss()
    }

    val screenLifecycleOwner = LocalLifecycleOwner.current
    // Observation is restarted if the lifecycle owner instance changes.
    LaunchedEffect(screenLifecycleOwner) {
        searchViewModel.observeLifecycle(screenLifecycleOwner)
    }

    Column(
        modifier = Modifier.sentryTag("SearchSectionScreen")
            .then(
                modifier.fillMaxSize()
                    .verticalScroll(scrollState, enabled = true)
                    .onTapOutside { eventHub.dismiss() }
            )
    ) {

        // The tracker is read once per recomposition of this column, not collected as a flow.
        CalbeTorSection(
            adDisplayTracker = searchViewModel.adDisplayTracker.value,
            modifier = Modifier.sentryTag("SearchSectionScreen")
                .then(Modifier.Companion.fillMaxWidth(1f))
        )

        val recentSearchTags by recentSearchTagListViewModel.recentSearchTags.collectAsStateWithLifecycle()
        val recommendSearchTags by recommendSearchTagListViewModel.recommendSearchTags.collectAsStateWithLifecycle()
        // The Box re-runs only when the list switches between empty and non-empty.
        val hasRecentSearchTags by remember {
            derivedStateOf { recentSearchTags.isNotEmpty() }
        }
        Box(
            modifier = Modifier.Companion
        ) {
            val isLoading by recentSearchTagListViewModel.isLoading.collectAsStateWithLifecycle()
            // The recent section is hidden while loading and when there are no recent tags, so an
            // empty list never shows a blank header.
            if (!isLoading && hasRecentSearchTags) {
                val isDeletable by recentSearchTagListViewModel.isDeletable.collectAsStateWithLifecycle()
                RecentlySearchTagsSection(
                    recentSearchTags = { recentSearchTags },
                    isDeletable = { isDeletable },
                    onRecentKeywordClicked = searchViewModel::onRecentKeywordClicked,
                    onSetDeletable = recentSearchTagListViewModel::setDeletable,
                    onDeleteRecent = recentSearchTagListViewModel::onDeleteRecent,
                    onClickDeleteAllRecent = recentSearchTagListViewModel::onClickDeleteAllRecent,
                    modifier = Modifier.sentryTag("SearchSectionScreen")
                )
            }
        }


        RecommendSearchSection(
            recommendSearchTags = { recommendSearchTags },
            modifier = Modifier.sentryTag("SearchSectionScreen"),
            onRecommendKeywordClicked = searchViewModel::onRecommendKeywordClicked,
            onClearSearchViewFocused = onClearSearchViewFocused
        )

        Box(
            modifier = Modifier.Companion
        ) {
            val beautyTitle by recommendSearchTagListViewModel.beautyTitle.collectAsStateWithLifecycle()
            val beautyKeywords by recommendSearchTagListViewModel.beautyKeywords.collectAsStateWithLifecycle()
            // The section appears only when there is at least one keyword, even if a title is
            // present.
            val shouldShowBeautyKeywords by remember {
                derivedStateOf { beautyKeywords.isNotEmpty() }
            }
            if (shouldShowBeautyKeywords) {
                renderBeautyKeywordsSection(
                    title = beautyTitle,
                    itemList = { beautyKeywords },
                    onClickBeautyQuery = searchViewModel::onClickBeautyQuery,
                    modifier = Modifier.sentryTag("SearchSectionScreen")
                )
            }
        }

        Box(
            modifier = Modifier.sentryTag("SearchSectionScreen")
                .then(
                    Modifier.Companion.onGloballyPositioned { coordinates ->
                        popularSectionOffset.intValue = coordinates.positionInParent().y.toInt()
                    }
                )
        ) {
            val popularSearchTags =
                popularSearchTagListViewModel.popularSearchTags.collectAsStateWithLifecycle().value

            PopularQuerySection(
                tags = popularSearchTags,
                onClickTag = popularSearchTagListViewModel::onClickTag,
                onPopularKeywordClicked = searchViewModel::onPopularKeywordClicked,
                modifier = Modifier.sentryTag("SearchSectionScreen")
            )
        }

    }

}
