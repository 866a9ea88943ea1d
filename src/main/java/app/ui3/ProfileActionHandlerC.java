package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that redraws ShareSheetContent.
 */
public final class ProfileActionHandlerC implements Function2 {
    public final ShareSheetContent owner;

    public ProfileActionHandlerC(ShareSheetContent content, int changed) {
        this.owner = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The constructor's changed value is unused. A fixed constant is passed.
        int changed = o2.m2_2.a(9);
        this.owner.Content(changed, composer);
        return Unit.INSTANCE;
    }
}
