/*
 * Flips a Boolean MutableState on each invoke. The state must hold a non-null Boolean, since the
 * value is cast and unboxed before it is negated.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleBooleanAction implements Function0 {
    public final MutableState flag;

    public ToggleBooleanAction(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
