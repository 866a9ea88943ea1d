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

