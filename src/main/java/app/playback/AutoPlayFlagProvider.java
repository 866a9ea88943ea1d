package app.playback;

import kotlin.jvm.functions.Function0;

public final class AutoPlayFlagProvider implements Function0 {

    public final VideoChildStateImpl state;

    public AutoPlayFlagProvider(VideoChildStateImpl videoChildStateImpl) {

        this.state = videoChildStateImpl;
    }

    @Override
    public final Object invoke() {

        // Reads playerAttached on each call. The cast fails if the state holds a non-Boolean.
        return (Boolean) this.state.playerAttached.getValue();
    }
}
