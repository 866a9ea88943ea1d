/*
 * Restart lambda that redraws SortingItem with the captured modifier, label, click callback and
 * selected flag in the Composer that is passed in, using updateChangedFlags(1).
 */
package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconClickAction implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final boolean selected;

    /**
     * The constructor order (int, modifier, label, onClick, selected) differs from the argument
     * order of SortingItem, so match arguments by name when editing call sites.
     */
    public IconClickAction(int i, Modifier modifier, String label, Function0 onClick, boolean selected) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        SortingItemKt.SortingItem(this.modifier, this.label, this.onClick, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
