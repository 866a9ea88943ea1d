/*
 * Captures a title, a painter, a timestamp, a callback and a modifier, and on invoke passes them
 * with the Composer to FolderMoreMenuItem.
 */
package app.folder.ui;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimestampedContent implements Function2 {
    public final Painter painter;
    public final long timestamp;
    public final Function0 action;
    public final Modifier modifier;
    public final String title;

    /**
     * The title comes first in the constructor but is stored last; the call uses the order title,
     * painter, timestamp, action, modifier.
     */
    public TimestampedContent(String title, Painter painter, long timestamp, Function0 action, Modifier modifier, int i) {
        this.painter = painter;
        this.timestamp = timestamp;
        this.action = action;
        this.modifier = modifier;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from a fixed 1 through updateChangedFlags, whatever was captured.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FolderItemKt.FolderMoreMenuItem(this.title, this.painter, this.timestamp, this.action, this.modifier, composer, a);
        return Unit.INSTANCE;
    }
}
