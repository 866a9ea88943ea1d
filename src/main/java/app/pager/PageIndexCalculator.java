package app.pager;

import kotlin.jvm.functions.Function0;

public final class PageIndexCalculator implements Function0 {
    public final PagerState pagerState;

    public PageIndexCalculator(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Example: index 7 with 3 pages gives 1. A negative index gives a result of zero or below,
        // since % keeps the sign.
        PagerState pagerState = this.pagerState;
        // Wraps the page index into the page count; no pages yields 0
        return pagerState.pageCount >= 1 ? pagerState.getPageIndex() % pagerState.pageCount : 0;
    }
}
