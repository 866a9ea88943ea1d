/*
 * Function0 that forwards to the fragment's user view model with onPullRefresh(true) and then
 * returns Unit.
 */
package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callback: the folder list's pull-to-refresh, logged (onPullRefresh(true)).
 */
public final class SetFlagAction implements Function0 {
    public final LikedFolderFragment component;

    public SetFlagAction(LikedFolderFragment likedFolderFragment) {
        this.component = likedFolderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view model is fetched through the getter at each invoke rather than captured at
        // construction, so the fragment must be able to supply it then.
        this.component.getUserViewModel().onPullRefresh(true);
        return Unit.INSTANCE;
    }
}
