package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that redraws RenameFolderSheet content.
 */
public final class ProfileActionHandlerB implements Function2 {
    public final RenameFolderSheet handler;

    public ProfileActionHandlerB(RenameFolderSheet sheet, int changed) {
        this.handler = sheet;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        o2.j_2 composer = (o2.j_2) composerObj;
        // The changed argument is not stored. The same constant is passed each time.
        int changed = o2.m2_2.a(9);
        this.handler.Content(changed, composer);
        return Unit.INSTANCE;
    }
}
