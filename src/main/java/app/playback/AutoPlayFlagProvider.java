/*
 * Exposes the video child state's playerAttached value as a zero-argument function, returning the
 * current value rather than one captured at construction.
 */
package app.playback;

import kotlin.jvm.functions.Function0;

public final class AutoPlayFlagProvider implements Function0 {

    public final VideoChildStateImpl state;

    public AutoPlayFlagProvider(VideoChildStateImpl videoChildStateImpl) {

        this.state = videoChildStateImpl;
    }

    @Override
    public final Object invoke() {

        // Reads playerAttached on each call.
        return this.state.playerAttached.getValue();
    }
}
