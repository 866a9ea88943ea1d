/*
 * Builds a fresh PagerState from the stored page count, with 0 as its second argument, on each
 * invoke.
 */
package app.pager;

import kotlin.jvm.functions.Function0;

public final class PagerStateFactory implements Function0 {
    public final int pageCount;

    public PagerStateFactory(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke() {
        return new PagerState(this.pageCount, 0);
    }
}
