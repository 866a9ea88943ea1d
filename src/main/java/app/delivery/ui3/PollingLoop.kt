package app.delivery.ui3

import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls [loader] to the first page, then moves it one page forward every three seconds.
 *
 * @param loader The pager to scroll.
 */
internal class PollingLoop(private val loader: PagerState) : suspend () -> Unit {

    /**
     * The loop never ends on its own; each pass targets the page after the current one.
     */
    override suspend operator fun invoke() {
        loader.scrollToPage(0)
        kotlinx.coroutines.delay(3000)

        while (true) {
            loader.animateScrollToPage(
                loader.currentPage.inc(),
                animationSpec = androidx.compose.animation.core.tween(),
            )
            kotlinx.coroutines.delay(3000)
        }
    }
}
