/*
 * Renders a banner carousel. With one page it shows a single card; otherwise it shows a
 * full-screen-width pager with an overlay in the bottom-end corner. That overlay holds an optional
 * nudging badge and a page counter. Three pieces of state feed the optional content callback: the
 * current page, on-screen visibility and the resumed lifecycle state. The callback receives the
 * page together with `isVisible && isResumed`, and a final false when the list leaves composition.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplay
import androidx.compose.foundation.pager.PageSize
import app.ui.suspendClickable
import app.pager.horizontalPager
import app.pager.rememberPagerState
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem
import com.garlatec.android.R
import kotlin.math.floor

/**
 * Shows a one-based counter, so index 0 with size 5 reads "1/5", on a half-transparent black pill.
 * A non-null onMoreClick makes the pill clickable and adds a trailing add icon. isDark switches to
 * the smaller text styles and a 12dp icon instead of 16dp.
 */
@Composable
fun MoreButton(
    index: Int,
    size: Int,
    onMoreClick: (() -> Unit)?,
    isDark: Boolean,
    modifier: Modifier = Modifier
) {
    // Clipping before the background keeps the translucent fill inside the 14dp rounded corners.
    // The same chain is reused whether or not a click handler is attached.
    val background = modifier
        .clip(RoundedCornerShape(14.dp))
        .background(AppTheme.palette.black.copy(alpha = 0.5f))
    // Padding comes after the clickable, so the touch area covers the whole pill, including its
    // padding.
    Row(
        modifier = (onMoreClick?.let { background.suspendClickable(true, it) } ?: background)
            .padding(start = 10.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${(index + 1)}",
            color = AppTheme.colors.white,
            style = if (isDark) AppTheme.typography.smallBold else AppTheme.typography.mediumBold,
        )
        Text(
            text = "/$size",
            modifier = Modifier.padding(end = 4.dp),
            color = AppTheme.colors.white,
            style = if (isDark) AppTheme.typography.smallRegular else AppTheme.typography.mediumRegular,
        )
        if (onMoreClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.icon_add),
                contentDescription = "배너전체보기",
                modifier = modifier.size(if (isDark) 12.dp else 16.dp),
                tint = AppTheme.colors.white,
            )
        }
    }
}

/**
 * content, when given, is called with the current page index and whether the banner counts as
 * shown.
 */
@Composable
fun RollingBannerList(
    itemList: List<LoggableItem<RollingBanner>>,
    weight: Float,
    enabled: Boolean,
    onClickBanner: (LoggableItem<RollingBanner>) -> Unit,
    onDisplay: (LoggableItem<RollingBanner>) -> Unit,
    onMoreClick: (() -> Unit)?,
    displayState: DisplayTracker,
    modifier: Modifier = Modifier,
    content: ((Int, Boolean) -> Unit)? = null,
) {
    // The weight is compared after truncating it to two decimal places
    val isOneWeightAndNoMoreClick = floor(weight * 100f) / 100f == 1f && onMoreClick == null

    // If any banner has non-empty nudging text, every page's MoreButton uses the dark, smaller
    // styling, not just the page carrying the text.
    val isNudgingText = remember(itemList) {
        itemList.any {
            val item = it.item
            item.nudgingText?.isNotEmpty() == true
        }
    }

    // The third argument comes from the list object's identity, so a new list instance with equal
    // contents produces a different string.
    val pagerState = rememberPagerState(
        itemList.size,
        enabled,
        System.identityHashCode(itemList).toString()
    )
    var isVisible by remember { mutableStateOf(false) }
    var isResumed by remember { mutableStateOf(false) }
    // rememberUpdatedState lets the effects below call the newest content lambda without being
    // restarted when the lambda changes.
    val currentContent by rememberUpdatedState(content)

    // isResumed becomes true on resume and false on pause or when this leaves composition.
    LifecycleResumeEffect(Unit) {
        isResumed = true
        onPauseOrDispose { isResumed = false }
    }
    // Reruns on any change of page, visibility or resume state. For example, swiping to page 2
    // while paused reports (2, false).
    LaunchedEffect(pagerState.currentPage, isVisible, isResumed) {
        currentContent?.invoke(pagerState.currentPage, isVisible && isResumed)
    }
    // Ensures the last value the callback receives marks the banner as not shown, using the page
    // at disposal time.
    DisposableEffect(Unit) {
        onDispose { currentContent?.invoke(pagerState.currentPage, false) }
    }

    Box(
        modifier = modifier.fillMaxWidth().let {
            // Visibility is only tracked while the screen is resumed
            if (isResumed) {
                // Any non-empty area in window bounds counts as visible, so a partly scrolled-in
                // banner is reported as shown.
                it.onGloballyPositioned { coordinates ->
                    isVisible = !coordinates.boundsInWindow().isEmpty
                }
            } else {
                it
            }
        }
    ) {
        // The single-page path reads itemList[0] and shows no counter or badge overlay.
        if (pagerState.pageCount == 1) {
            BannerCardLayout(
                item = itemList[0],
                aspectRatio = weight,
                testTag = "banner/0/",
                displayState = displayState,
                onClickBanner = onClickBanner,
                onDisplay = onDisplay,
            )
        } else {
            // Each page is as wide as the screen in dp, regardless of the Box's own width.
            horizontalPager(
                pagerState,
                pageSize = PageSize.Fixed(LocalConfiguration.current.screenWidthDp.dp),
            ) { page ->
                BannerCardLayout(
                    item = itemList[page],
                    aspectRatio = weight,
                    testTag = "banner/$page/",
                    displayState = displayState,
                    onClickBanner = onClickBanner,
                    onDisplay = onDisplay,
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getOrNull yields nothing if currentPage lies outside the list, so no badge is
                // drawn rather than throwing.
                itemList.getOrNull(pagerState.currentPage)
                    ?.item
                    ?.nudgingText
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        NudgingBadge(
                            text = it,
                        )
                    }
                // The weight is truncated to two decimals: 1.009 becomes floor(100.9) / 100 = 1.0
                // and takes this branch, while 0.999 becomes 0.99 and does not. Here onMoreClick
                // is always null.
                if (isOneWeightAndNoMoreClick) {
                    SlideQueueMoreButton(
                        currentPage = pagerState.currentPage,
                        pageCount = pagerState.pageCount,
                        onClick = onMoreClick,
                    )
                } else {
                    // Reached when the weight is not 1 or a more-click handler exists; the pill is
                    // clickable only in the latter case.
                    MoreButton(
                        index = pagerState.currentPage,
                        size = pagerState.pageCount,
                        onMoreClick = onMoreClick,
                        isDark = isNudgingText,
                    )
                }
            }
        }
    }
}
