package app.lazylist;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ui.n0_2;
import ui.n_2;

/**
 * Yields a BannerStepsCallback that is true once the last visible item index reaches d() minus
 * offset.
 */
public final class ListOffsetCheck implements Function0 {

    public final int offset;

    public final n0_2 listState;

    public ListOffsetCheck(n0_2 listState, int i) {
        this.listState = listState;
        this.offset = i;
    }

    @Override
    public final Object invoke() {
        n_2 advance = CollectionsKt.lastOrNull(listState.j().g());
        int i = this.offset;

        // An empty visible list or a last index of 0 always gives false.
        if (advance == null || advance.getIndex() == 0) {
            return new BannerStepsCallback(false);
        }

        // With d() = 50 and offset 5, a last index of 45 or more gives true.
        return new BannerStepsCallback(advance.getIndex() >= listState.j().d() - i);
    }
}
