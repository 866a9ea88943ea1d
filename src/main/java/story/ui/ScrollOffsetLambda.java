/*
 * Recomputes, on every call, a fractional pager position measured from a fixed page offset.
 */
package story.ui;

import kotlin.jvm.functions.Function0;
import pager.PagerLayout;
import androidx.compose.foundation.pager.PagerState;

/**
 * Current page position relative to the given offset, including the fractional page offset.
 */
public final class ScrollOffsetLambda implements Function0 {
    public final PagerLayout layout;
    public final int offset;

    public ScrollOffsetLambda(PagerLayout pagerState, int offset) {
        this.layout = pagerState;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        PagerState layoutState = layout;
        int offset = this.offset;
        // The int subtraction happens first, then the float fraction is added. For example, page
        // 3, offset 2 and fraction 0.25 give 1.25, while fraction -0.25 gives 0.75.
        return Float.valueOf(layoutState.getCurrentPage() - offset + layoutState.getCurrentPageOffsetFraction());
    }
}
