package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.n1_2;

import w4.q_2;

public final class PlayerPositionUpdater implements Function1 {

    public final n1_2 sizeState;

    public PlayerPositionUpdater(n1_2 mutableState) {

        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {

        // Copies field a of the incoming value into a new instance before storing it in the state.
        q_2 intSize = (q_2) obj;
        long size = intSize.a;
        this.sizeState.setValue(new q_2(size));
        return Unit.INSTANCE;
    }
}
