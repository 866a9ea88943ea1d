package app.ui3;

import kotlin.jvm.functions.Function0;

/**
 * Reads holder.h on every call. Nothing is cached here.
 */
public final class DependencyProvider implements Function0 {
    public final y1.n0_2 holder;

    public DependencyProvider(y1.n0_2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return this.holder.h.a();
    }
}
