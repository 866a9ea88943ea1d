/*
 * Renders a horizontally paged strip of rolling banners, each with optional badge images, plus a
 * page-counter pill, and tells the caller which page is current and whether the strip is active.
 * RollingBannerListSlideQueue holds the pager state, tracks lifecycle resume and whether the whole
 * strip fits vertically inside the window, and calls onEvent when the page, visibility or resume
 * state changes, then once more with false when it leaves composition. When the pager reports a
 * single page it draws one BannerCardLayout; otherwise it draws a pager of BannerCardLayouts with
 * SlideQueueMoreButton laid over it. Every card passes its clicks and display tracking to the
 * caller's callbacks.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem
import com.garlatec.android.R
import app.callbacks2.AsyncImage
import app.compose.state.DisplayTracker
import app.compose.state.trackDisplayDefaults
import app.ui.clickableThrottle
import app.ui2.AppTheme
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.pager.horizontalPager
import app.pager.rememberPagerState

/**
 * Lays out badge images left to right, 6dp apart, each 21dp tall with its width following the
 * image through FillHeight; an empty list gives an empty Row.
 */
@Composable
fun BadgeList(
    badges: List<RollingBanner.Badge>,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = modifier
    ) {
        badges.forEach {
            AsyncImage(
                model = it.imageUrl,
                modifier = Modifier
                    .height(21.dp)
                    .clip(RoundedCornerShape(2.dp)),
                contentScale = ContentScale.FillHeight,
                contentDescription = null
            )
        }
    }
}

/**
 * Full-width card whose height comes from aspectRatio: a 360dp width at ratio 1.8 gives 200dp.
 * Clicks on the whole box go through clickableThrottle to onClickBanner. Display tracking is
 * attached to the image through trackDisplayDefaults with the shared displayState, which calls
 * onDisplay.
 */
@Composable
fun BannerCardLayout(
    item: LoggableItem<RollingBanner>,
    aspectRatio: Float,
    testTag: String,
    displayState: DisplayTracker,
    onClickBanner: (LoggableItem<RollingBanner>) -> Unit,
    onDisplay: (LoggableItem<RollingBanner>) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .clickableThrottle {
                onClickBanner(item)
            },
    ) {
        AsyncImage(
            model = item.item.imageUrl,
            modifier = Modifier
                .testTag(testTag)
                .trackDisplayDefaults(item, displayState) {
                    onDisplay(item)
                }
                .fillMaxSize(),
        )
        // Badges are nullable; null draws no badge row, otherwise the row sits 30dp right and 31dp
        // down from the card's top-left corner.
        item.item.badges?.let { badges ->
            BadgeList(
                badges = badges,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(
                        x = 30.dp,
                        y = 31.dp
                    )
            )
        }
    }
}

@Composable
fun RollingBannerListSlideQueue(
    itemList: List<LoggableItem<RollingBanner>>,
    aspectRatio: Float,
    loop: Boolean,
    onClickBanner: (LoggableItem<RollingBanner>) -> Unit,
    onDisplay: (LoggableItem<RollingBanner>) -> Unit,
    onMoreClick: (() -> Unit)?,
    displayState: DisplayTracker,
    modifier: Modifier,
    onEvent: ((page: Int, isActive: Boolean) -> Unit)?
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.toFloat()
    
    // The key is the identity hash of the list instance, so a new list object gives a different
    // key string even when its contents are equal.
    val pagerState = rememberPagerState(itemList.size, loop, System.identityHashCode(itemList).toString())

    // isFullyVisible and isResumed are only used together, as the isActive flag passed to onEvent.
    var isFullyVisible by remember { mutableStateOf(false) }
    var isResumed by remember { mutableStateOf(false) }

    // Lets the effects below call the newest onEvent without restarting when the caller passes a
    // new lambda.
    val latestOnEvent by rememberUpdatedState(onEvent)

    // Sets isResumed to true on resume and back to false on pause or disposal.
    LifecycleResumeEffect(Unit) {
        isResumed = true
        onPauseOrDispose { isResumed = false }
    }

    // Re-runs whenever the page, visibility or resume state changes, and reports active only when
    // the strip is fully visible and resumed.
    LaunchedEffect(pagerState.currentPage, isFullyVisible, isResumed) {
        latestOnEvent?.invoke(pagerState.currentPage, isFullyVisible && isResumed)
    }

    // Reports the current page as inactive on leaving composition, so the caller's last event is
    // always false.
    DisposableEffect(Unit) {
        onDispose {
            latestOnEvent?.invoke(pagerState.currentPage, false)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .let {
                // visibility is only tracked while the screen is resumed
                if (isResumed) {
                    // boundsInWindow is clipped to the window, so its height reaches the full
                    // layout height only when nothing is cut off: a 200px-tall strip with 120px on
                    // screen gives false. While not resumed the old value stays, but isActive is
                    // false then anyway.
                    it.onGloballyPositioned { coordinates ->
                        isFullyVisible = coordinates.boundsInWindow().height >= coordinates.size.height
                    }
                } else {
                    it
                }
            }
    ) {
        // With a single page there is no pager and no counter.
        if (pagerState.pageCount == 1) {
            BannerCardLayout(
                item = itemList[0],
                aspectRatio = aspectRatio,
                testTag = "banner/0/",
                displayState = displayState,
                onClickBanner = onClickBanner,
                onDisplay = onDisplay
            )
        } else {
            // Page width is the screen width minus the 32dp start and end padding, so a 360dp
            // screen gives 296dp pages with 10dp between them.
            horizontalPager(
                state = pagerState,
                pageSize = PageSize.Fixed((screenWidthDp - 2 * 32).dp),
                contentPadding = PaddingValues(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
                pageSpacing = 10.dp,
                offsetFraction = 0.83f
            ) { page ->
                BannerCardLayout(
                    item = itemList[page],
                    aspectRatio = aspectRatio,
                    testTag = "banner/$page/",
                    displayState = displayState,
                    onClickBanner = onClickBanner,
                    onDisplay = onDisplay,
                    modifier = Modifier
                )
            }

            // Pinned to the bottom-end corner, inset 48dp from the end and 32dp from the bottom,
            // over the pager's content padding.
            SlideQueueMoreButton(
                currentPage = pagerState.currentPage,
                pageCount = pagerState.pageCount,
                onClick = onMoreClick,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 48.dp, bottom = 32.dp)
            )
        }
    }
}

/**
 * Dimmed pill showing the current and total page. It is clickable and shows the add icon only when
 * onClick is non-null, and its end padding drops from 6dp to 4dp to make room for the icon.
 */
@Composable
fun SlideQueueMoreButton(
    currentPage: Int,
    pageCount: Int,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val clickable = onClick != null
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(AppTheme.palette.black.copy(alpha = 0.12f))
            .then(
                when {
                    clickable -> Modifier.clickableThrottle { onClick?.invoke() }
                    else -> Modifier
                }
            )
            .padding(start = 6.dp, top = 4.dp, end = if (clickable) 4.dp else 6.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.Center) {
            // invisible "00" keeps the width of two digits
            Text("00", modifier = Modifier.alpha(0f), color = AppTheme.semanticColor.onDimmed, style = AppTheme.typography.caption)
            // currentPage is zero-based, so page 0 shows as 1.
            Text((currentPage + 1).toString(), color = AppTheme.semanticColor.onDimmed, style = AppTheme.typography.caption)
        }
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(8.dp)
                .background(AppTheme.semanticColor.onDimmed)
        )
        Box(contentAlignment = Alignment.Center) {
            // Reserves two digits for the total as well, and draws the total at 60% alpha; a count
            // above 99 widens the box.
            Text("00", modifier = Modifier.alpha(0f), color = AppTheme.semanticColor.onDimmed, style = AppTheme.typography.caption)
            Text(pageCount.toString(), color = AppTheme.semanticColor.onDimmed.copy(alpha = 0.6f), style = AppTheme.typography.caption)
        }
        // The icon appears only with a click handler, matching the clickable modifier above.
        if (clickable) {
            Icon(
                painter = painterResource(R.drawable.icon_add),
                contentDescription = "배너전체보기",
                modifier = Modifier.size(14.dp),
                tint = AppTheme.semanticColor.onDimmed,
            )
        }
    }
}
