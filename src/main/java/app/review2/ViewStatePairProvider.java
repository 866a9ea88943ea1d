package app.review2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

// Lambda: returns a Pair of two values read from the pager state

public final class ViewStatePairProvider implements Function0 {
    public final PagerState pagerState;

    public ViewStatePairProvider(PagerState pagerState) {
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Both values are read fresh on every call, the first from j() and the second from k.a().
        return TuplesKt.to(pagerState.getCurrentPage(), pagerState.k.a());
    }
}
