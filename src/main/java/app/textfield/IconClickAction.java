package app.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import o2.j_2;
import o2.m2_2;

/**
 * Composable callback for SortingItem.
 */
public final class IconClickAction implements Function2 {
    public final d_2 modifier;
    public final String label;
    public final Function0 onClick;
    public final boolean selected;

    public IconClickAction(int i, d_2 modifier, String label, Function0 onClick, boolean selected) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        j_2 composer = (j_2) p1;
        ((Integer) p2).getClass();
        // selected goes last, after the first argument, which is a different order from the
        // constructor.
        SortingItemKt.SortingItem(m2_2.a(1), this.modifier, this.label, this.onClick, composer, this.selected);
        return Unit.INSTANCE;
    }
}
