package app.story.ui;

import o2.ComposerImpl;

import o2.MutableState;

public final class StateFlagHelper {

    /**
     * The three composer calls run in this order, and only the result of the last one is returned.
     */
    public static boolean applyState(ComposerImpl composer, boolean flag, int stateId,
                                     MutableState state) {
        composer.V(flag);
        composer.o(stateId);
        return composer.n(state);
    }
}
