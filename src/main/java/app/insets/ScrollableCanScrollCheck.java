/*
 * Reduces the captured scroll state to an item index, using whichever of lazy list, lazy grid or
 * lazy staggered grid state it is. It then reports as a Boolean whether that index passes the
 * fixed threshold below.
 */
package app.insets;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

public final class ScrollableCanScrollCheck implements Function0 {
    public final ScrollableState scrollState;

    public ScrollableCanScrollCheck(ScrollableState scrollableState) {
        this.scrollState = scrollableState;
    }

    @Override
    public final Object invoke() {
        int index;
        ScrollableState scrollableState = this.scrollState;
        boolean isListState = scrollableState instanceof LazyListState;
        boolean scrolled = false;
        if (isListState) {
            index = ((LazyListState) scrollableState).h();
        } else if (scrollableState instanceof LazyGridState) {
            index = ((LazyGridState) scrollableState).g();
        } else if (scrollableState instanceof LazyStaggeredGridState) {
            index = ((LazyStaggeredGridState) scrollableState).getFirstVisibleItemIndex();
        } else {
            // Any other state type is logged at debug level through Timber before the fallback
            // index is used.
            timber.log.Timber.Forest.d("지원하지 않는 ScrollableState");
            // Unsupported states never count as scrolled.
            index = -1;
        }
        // Index 1 gives 150, which is not greater than 150, so the result becomes true only from
        // index 2 (300 > 150); the fallback -1 gives -150.
        if (index * 150 > 150) {
            scrolled = true;
        }
        return Boolean.valueOf(scrolled);
    }
}
