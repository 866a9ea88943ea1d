package app.live.ui;

import kotlin.jvm.functions.Function0;

import o2.o3_2;

/**
 * Each invoke calls o3_2.f with null and returns that result unchanged.
 */
public final class NullFactoryProvider implements Function0 {
    @Override
    public final Object invoke() {
        return o3_2.f(null);
    }
}
