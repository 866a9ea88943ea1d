package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.IntSize;

/**
 * Writes each IntSize it receives into a caller-owned Compose MutableState, so composables that
 * read that state recompose with the latest size.
 */
public final class PlayerPositionUpdater implements Function1 {

    public final MutableState sizeState;

    public PlayerPositionUpdater(MutableState mutableState) {

        this.sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {

        // Stores the incoming size in the state.
        this.sizeState.setValue((IntSize) obj);
        // An argument that is not an IntSize fails the cast above with ClassCastException before
        // the state is touched.
        return Unit.INSTANCE;
    }
}
