/*
 * Ends the caller's open replace group and starts a new one keyed by stateId, which the caller
 * must end. It then returns Composer.changed for the state in that new group.
 */
package app.story.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

public final class StateFlagHelper {

    public static boolean applyState(Composer composer, boolean flag, int stateId,
                                     MutableState state) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(stateId);
        return composer.changed(state);
    }
}
