/*
 * On each call, writes the current wall-clock time in milliseconds into the shared
 * MutableLongState, so every reader of that state sees the new value.
 */
package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableLongState;

public final class CurrentTimeUpdater implements Function0 {
    public final MutableLongState clock;

    public CurrentTimeUpdater(MutableLongState mutableLongState) {
        this.clock = mutableLongState;
    }

    @Override
    public final Object invoke() {
        this.clock.setValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
