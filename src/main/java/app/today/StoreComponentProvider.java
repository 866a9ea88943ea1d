/*
 * Function0 that reads the list state's current layout info on each call and returns its g()
 * result boxed as an Integer.
 */
package app.today;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class StoreComponentProvider implements Function0 {
    public final LazyListState listState;

    public StoreComponentProvider(LazyListState listState) {
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(this.listState.getLayoutInfo().g());
    }
}
