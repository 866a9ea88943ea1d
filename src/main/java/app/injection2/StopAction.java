/*
 * Function0 that calls reset() on the fragment's user view model, then returns Unit.
 */
package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callback that reloads the fragment's folder list (reset()).
 */
public final class StopAction implements Function0 {
    public final LikedFolderFragment component;

    public StopAction(LikedFolderFragment likedFolderFragment) {
        this.component = likedFolderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Looked up through getUserViewModel on every invoke instead of being stored, so the
        // fragment has to provide it whenever the action fires.
        this.component.getUserViewModel().reset();
        return Unit.INSTANCE;
    }
}
