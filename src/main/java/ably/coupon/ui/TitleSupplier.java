/*
 * Reads the current value of a Compose state on each invoke. The cast throws if the state holds a
 * non-String.
 */
package ably.coupon.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class TitleSupplier implements Function0 {
    private final State source;

    public TitleSupplier(MutableState source) { this.source = source; }

    @Override
    public final Object invoke() {
        return (String) source.getValue();
    }
}
