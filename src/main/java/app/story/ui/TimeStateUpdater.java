package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.IntSize;

/** Stores a copy of the given packed value in the state. */
public final class TimeStateUpdater implements Function1 {
    public final MutableState state;
    public TimeStateUpdater(MutableState s) { this.state = s; }
    @Override
    public final Object invoke(Object size) {
        long packedValue = ((IntSize) size).a;
        // The packed long is unwrapped and rewrapped, so the state gets a fresh instance rather
        // than the argument object.
        state.setValue(new IntSize(packedValue));
        return Unit.INSTANCE;
    }
}
