package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Function2 callback that asks the fragment to render its content with the composer it is given.
 */
public final class SlotBindAction implements Function2 {
    public final LikedFolderFragment component;

    public SlotBindAction(LikedFolderFragment likedFolderFragment, int i) {
        this.component = likedFolderFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, but its value is ignored; flags always
        // come from RecomposeScopeImplKt.updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.component.renderContent(composer, flags);
        return Unit.INSTANCE;
    }
}
