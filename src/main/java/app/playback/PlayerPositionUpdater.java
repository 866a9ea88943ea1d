package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.IntSize;

public final class PlayerPositionUpdater implements Function1 {

    public final MutableState sizeState;

    public PlayerPositionUpdater(MutableState mutableState) {

        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {

        // Copies field a of the incoming value into a new instance before storing it in the state.
        IntSize intSize = (IntSize) obj;
        long size = intSize.a;
        this.sizeState.setValue(new IntSize(size));
        return Unit.INSTANCE;
    }
}
