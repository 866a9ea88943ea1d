package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 callback that sets the user view model flag to true on the given fragment.
 */
public final class SetFlagAction implements Function0 {
    public final LikedFolderFragment component;

    public SetFlagAction(LikedFolderFragment likedFolderFragment) {
        this.component = likedFolderFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getUserViewModel() is resolved on each call, not cached at construction.
        this.component.getUserViewModel().setFlag(true);
        return Unit.INSTANCE;
    }
}
