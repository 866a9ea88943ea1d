/*
 * Draws one pager page from a list of goods states, picking an async image or a similar-goods
 * cover by the item's type. It is built once with the list and callbacks, then invoked for each
 * page the pager shows.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.goods.GoodsState
import app.callbacks2.AsyncImage
import app.ui.suspendClickable

class ImageSliderPage(
    private val items: List<GoodsState>,
    private val onPageClick: (Int) -> Unit,
    private val onVideoEvent: () -> Unit,
    private val muteState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(pager: PagerScope, page: Int) {
        // The page must be a valid index into items, or this throws.
        val item = items[page]
        when (item) {
            is GoodsState.Image -> {
                AsyncImage(
                    item.image,
                    Modifier
                        .fillMaxSize()
                        .aspectRatio(1f)
                        .suspendClickable(true) { onPageClick(page) },
                    {
                        // Only the first page sets muteState to true from these image callbacks,
                        // and later pages leave it unchanged.
                        if (page == 0) muteState.value = true
                    },
                    {
                        if (page == 0) muteState.value = true
                    },
                )
            }

            is GoodsState.SimilarGoods -> {
                // The cover's more action is wired to onVideoEvent, not to onPageClick.
                GoodsDetailSimilarGoodsCover(
                    similarGoods = item,
                    onClickMore = onVideoEvent,
                    modifier = Modifier
                )
            }
        }
    }
}
