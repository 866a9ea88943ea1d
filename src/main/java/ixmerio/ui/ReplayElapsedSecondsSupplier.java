/*
 * Reports elapsed replay time in whole seconds. Each invoke adds the fixed offset to the current
 * clock value and divides by 1000, dropping the remainder; for example, 4500 ms plus 1200 ms gives
 * 5.
 */
package ixmerio.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableLongState;

public final class ReplayElapsedSecondsSupplier implements Function0 {
    public final long offsetMillis;
    public final MutableLongState clock;

    public ReplayElapsedSecondsSupplier(long offsetMillis, MutableLongState mutableLongState) {
        this.offsetMillis = offsetMillis;
        this.clock = mutableLongState;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf((int) ((this.clock.getLongValue() + this.offsetMillis) / 1000));
    }
}
