/*
 * Holds the visibility flag, LoggableItem, position, logging callback, Modifier and caller flags
 * for one FlipDescriptionCardItem. Each invoke replays
 * FlipDescriptionCardItemKt.FlipDescriptionCardItem with them and the composer it is given.
 */
package app.flipcard.ui;

import com.meltatec.util.entity.logging.LoggableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoggableItemContent implements Function2 {
    public final boolean isVisible;
    public final LoggableItem loggable;
    public final int position;
    /**
     * Passed straight through as the fourth argument; this class never calls it itself.
     */
    public final Function1 onLog;
    public final Modifier modifier;
    public final int changed;

    public LoggableItemContent(boolean isVisible, LoggableItem loggable, int position, Function1 onLog, Modifier modifier, int changed) {
        this.isVisible = isVisible;
        this.loggable = loggable;
        this.position = position;
        this.onLog = onLog;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // ORing with 1 keeps the caller's bits and adds the lowest one, so a stored 0 yields 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FlipDescriptionCardItemKt.FlipDescriptionCardItem(this.isVisible, this.loggable, this.position, this.onLog, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
