package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that redraws FolderChoiceFragment content.
 */
public final class ProfileActionHandler implements Function2 {
    public final FolderChoiceFragment handler;

    public ProfileActionHandler(FolderChoiceFragment fragment, int changed) {
        this.handler = fragment;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The constructor's changed argument is ignored. A fixed value is used on every call.
        int changed = o2.m2_2.a(9);
        this.handler.Content(changed, composer);
        return Unit.INSTANCE;
    }
}
