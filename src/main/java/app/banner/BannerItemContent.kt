/*
 * Renders the trailing "more" cell of a lazy list: a fixed-width, full-height box that centers a
 * moreButton, whose click runs onBannerClick on the carousel state through a ClickMoreRef.
 */
package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner2.BannerCarouselState
import app.goods.more.moreButton

// List item holding the "more" button, wired to BannerCarouselState.onClickMore.
internal class BannerItemContent(private val moreHandler: BannerCarouselState) {
    /**
     * The cell is 96 dp wide with 4 dp top padding and takes the item's full height, with the
     * button centered inside it.
     */
    @Composable
    operator fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope) {
        // remember(moreHandler) keeps one ClickMoreRef across recompositions and makes a new one
        // only when a different state object is passed, so moreButton gets a stable callback.
        Box(
            Modifier
                .padding(top = 4.dp)
                .width(96.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
            content = { moreButton(onMoreButtonClick = remember(moreHandler) { ClickMoreRef(moreHandler) }) }
        )
    }
}
