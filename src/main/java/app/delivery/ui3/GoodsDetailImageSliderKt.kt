/*
 * Shows a goods detail's covers as a square horizontal pager with overlays stacked over it in a
 * Box: thumbnail labels top-left, a page indicator bottom-center, a fullscreen icon bottom-end and
 * an optional virtual fitting image bottom-start. Four remembered booleans hold overlay
 * visibility. A LaunchedEffect hands three of them to observeCoverPage, while showCoverSimilarList
 * goes into each cover page and is read back by the labels' canPlay check. Clicks and display
 * events leave through the callback parameters.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.callbacks2.AsyncImage
import app.indicator.PagerIndicator
import app.goods.GoodsState
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import app.ui.suspendClickable
import com.meltatec.feature.ably.domain.entity.aistudio.RepresentativeRedirectPath
import com.garlatec.android.R

/**
 * Label inputs arrive as lambdas, so canPlay and the label composable read current values each
 * time they evaluate rather than values fixed at this composition.
 */
@Composable
fun GoodsDetailImageSlider(
    getCovers: () -> List<GoodsState>,
    onClickImage: (Int) -> Unit,
    onClickMoreSimilarGoods: () -> Unit,
    onDisplayCoverSimilarGoods: () -> Unit,
    path: RepresentativeRedirectPath?,
    onClickVirtualFitting: () -> Unit,
    getThumbnailLabels: () -> List<GoodsDetail.NudgeLabel>,
    hasPlayedThumbnailLabels: () -> Boolean,
    isAppBarAtTop: () -> Boolean,
    isAppBarScrolling: () -> Boolean,
    onThumbnailLabelsPlayStarted: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // covers is read once per composition. pageCount and the cover pages use this snapshot, and a
    // different list restarts the LaunchedEffect below because covers is one of its keys.
    val covers = getCovers()
    val pagerState = rememberPagerState(
        pageCount = { covers.size },
    )

    // The overlay and the virtual fitting button start visible and the fullscreen icon hidden until
    // observeCoverPage changes them. showCoverSimilarList turns true once the first image loads.
    val showVideoAutoClosedSnackbar = remember { mutableStateOf(false) }

    val showVideoOverlay = remember { mutableStateOf(true) }

    val showVirtualFittingButton = remember { mutableStateOf(true) }

    // This is the only state that both the cover pages and the labels' canPlay gate touch, so
    // changing where it is set changes when labels may play.
    val showCoverSimilarList = remember { mutableStateOf(false) }

    // Updates the overlay visibility whenever the current cover page changes.
    LaunchedEffect(pagerState, covers) {
        observeCoverPage(
            pagerState = pagerState,
            covers = covers,
            onDisplayCoverSimilarGoods = onDisplayCoverSimilarGoods,
            showVideoAutoClosedSnackbar = showVideoAutoClosedSnackbar,
            showVideoOverlay = showVideoOverlay,
            showVirtualFittingButton = showVirtualFittingButton,
        )
    }

    // aspectRatio(1f) makes the height equal to the full width, so the pager area is square.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f),
    ) {
        // Later Box children draw above earlier ones, so the pager sits under every overlay that
        // follows. The test tag lets UI tests find the pager.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .testTag("상품이미지영역"),
        ) { page ->
            GoodsDetailCoverPage(
                covers = covers,
                page = page,
                onClickImage = onClickImage,
                onClickMoreSimilarGoods = onClickMoreSimilarGoods,
                showCoverSimilarList = showCoverSimilarList,
            )
        }
        // Labels play only when covers exist, a first image cover has loaded, and the app bar is at
        // the top and not scrolling. This lambda calls getCovers() again instead of using the
        // snapshot.
        GoodsDetailThumbnailLabels(
            getLabels = getThumbnailLabels,
            hasPlayed = hasPlayedThumbnailLabels,
            canPlay = {
                val first = getCovers().firstOrNull()
                first != null && (first !is GoodsState.Image || showCoverSimilarList.value) &&
                    isAppBarAtTop() && !isAppBarScrolling()
            },
            onPlayStarted = onThumbnailLabelsPlayStarted,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
        )
        // PagerIndicator reads pagerState, so it tracks swipes without extra state. It is removed
        // entirely while showVideoOverlay is false.
        if (showVideoOverlay.value) {
            PagerIndicator(
                pagerState,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp),
                4.dp,
                5.dp,
            )
        }
        // Despite the state's name, what it toggles here is a non-clickable fullscreen icon tinted
        // with the overlay icon color.
        if (showVideoAutoClosedSnackbar.value) {
            Image(
                painter = painterResource(R.drawable.icon_fullscreen),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
                    .size(22.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppColors.overlayIcon),
            )
        }
        if (showVirtualFittingButton.value) {
            // The image needs both the flag and a path carrying resourceImage; with path null or
            // no image nothing is drawn. Its size maps width and height straight to dp, so 60 by
            // 24 becomes 60.dp by 24.dp.
            val resourceImage = path?.resourceImage
            if (resourceImage != null) {
                AsyncImage(
                    resourceImage.imageUrl,
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(12.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .size(resourceImage.width.dp, resourceImage.height.dp)
                        .suspendClickable(true, onClickVirtualFitting),
                )
            }
        }
    }
}
