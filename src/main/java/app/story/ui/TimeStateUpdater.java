package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.MutableState;

import w4.q_2;

/** Stores a copy of the given packed value in the state. */
public final class TimeStateUpdater implements Function1 {
    public final MutableState state;
    public TimeStateUpdater(MutableState s) { this.state = s; }
    @Override
    public final Object invoke(Object size) {
        long packedValue = ((q_2) size).a;
        // The packed long is unwrapped and rewrapped, so the state gets a fresh instance rather
        // than the argument object.
        state.setValue(new q_2(packedValue));
        return Unit.INSTANCE;
    }
}
