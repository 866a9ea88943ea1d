/*
 * Compose restart lambda. When the composer calls it, it redraws EventGrid with the captured
 * modifier and item list.
 */
package app.relatedevent;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListSectionContent implements Function2 {

    public final List items;
    public final Modifier modifier;
    public final int changed;

    /**
     * Takes its arguments in the order changed, modifier, items, which differs from the field
     * order.
     */
    public ListSectionContent(int changed, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Restarts with the captured flags, bit 1 set, and ignores the second argument beyond a
        // null check.
        EventGridKt.EventGrid(this.modifier, this.items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
