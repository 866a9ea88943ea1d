package app.review2;

import c2.c1_2;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

// Lambda: returns a Pair of two values read from the pager state

public final class ViewStatePairProvider implements Function0 {
    public final c1_2 pagerState;

    public ViewStatePairProvider(c1_2 pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Both values are read fresh on every call, the first from j() and the second from k.a().
        return TuplesKt.to(pagerState.j(), pagerState.k.a());
    }
}
