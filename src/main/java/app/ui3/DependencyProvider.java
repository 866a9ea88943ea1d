/*
 * Function0 that returns holder.h.a() at each invoke, so the value is read again from the
 * LazyListState every time.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    public final androidx.compose.foundation.lazy.LazyListState holder;

    public DependencyProvider(androidx.compose.foundation.lazy.LazyListState holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.h.a();
    }
}
