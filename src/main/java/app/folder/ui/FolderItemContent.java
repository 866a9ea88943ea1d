/*
 * Captures a painter, a count, a modifier and a flags value, and on invoke calls LikesBadge with
 * them plus the Composer.
 */
package app.folder.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FolderItemContent implements Function2 {
    public final Painter painter;
    public final int count;
    public final Modifier modifier;
    private final int flags;

    public FolderItemContent(Painter painter, int count, Modifier modifier, int flags) {
        this.painter = painter;
        this.count = count;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails at once if the caller passes anything other than a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A fixed 1 goes through updateChangedFlags here, while the stored flags are passed
        // unchanged as a separate last argument.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FolderMetaContentKt.LikesBadge(this.painter, this.count, this.modifier, composer, a, this.flags);
        return Unit.INSTANCE;
    }
}
