package app.pager;

import kotlin.jvm.functions.Function0;

public final class PageIndexCalculator implements Function0<Integer> {
    public final PagerState pagerState;

    public PageIndexCalculator(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final Integer invoke() {
        // Example: index 7 with 3 pages gives 1. A negative index gives a result of zero or below,
        // since % keeps the sign.
        PagerState pagerState = this.pagerState;
        // Wraps the virtual page into the item count; no items yields 0
        return pagerState.getItemCount() >= 1 ? pagerState.getCurrentPage() % pagerState.getItemCount() : 0;
    }
}
