package app.delivery.ui3

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.goods.GoodsState
import kotlinx.coroutines.coroutineScope

/**
 * Follows the cover pager's current page (ChipStateCoroutine): the fullscreen icon shows on image
 * pages, the page indicator everywhere but a grid of similar goods, the virtual fitting button on
 * the first page only; a similar-goods page reports its display through [onDisplayCoverSimilarGoods].
 */
suspend fun observeCoverPage(
    pagerState: PagerState,
    covers: List<GoodsState>,
    onDisplayCoverSimilarGoods: () -> Unit,
    showVideoAutoClosedSnackbar: MutableState<Boolean>,
    showVideoOverlay: MutableState<Boolean>,
    showVirtualFittingButton: MutableState<Boolean>,
) = coroutineScope {
    ChipStateCoroutine(
        pagerState,
        covers,
        onDisplayCoverSimilarGoods,
        showVideoAutoClosedSnackbar,
        showVideoOverlay,
        showVirtualFittingButton,
    ).invoke(this)
}

/**
 * One page of the cover pager (ImageSliderPage): the cover image, tapped as [onClickImage] with its
 * page, or the similar-goods cover. The first page's image load (or its failure) sets
 * [showCoverSimilarList], which lets the thumbnail labels play.
 */
@Composable
fun PagerScope.GoodsDetailCoverPage(
    covers: List<GoodsState>,
    page: Int,
    onClickImage: (Int) -> Unit,
    onClickMoreSimilarGoods: () -> Unit,
    showCoverSimilarList: MutableState<Boolean>,
) {
    val content = remember(covers, onClickImage, onClickMoreSimilarGoods, showCoverSimilarList) {
        ImageSliderPage(covers, onClickImage, onClickMoreSimilarGoods, showCoverSimilarList)
    }
    content(this, page)
}
