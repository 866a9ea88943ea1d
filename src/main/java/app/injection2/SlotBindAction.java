package app.injection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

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
        j_2 composer = (j_2) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, but its value is ignored; flags always
        // come from m2_2.a(1).
        int flags = m2_2.a(1);
        this.component.renderContent(flags, composer);
        return Unit.INSTANCE;
    }
}
