/*
 * Stores a title, an item list, an item click callback and a Modifier. Each invoke shows
 * SortingFilterModalScreenKt.SortingFilterModalScreen with them, the composer it receives, flags
 * from updateChangedFlags(1) and a fixed 0.
 */
package app.ui.section2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledListBlockContent implements Function2 {
    public final String title;
    /**
     * The same List reference is passed on every invoke, so changes the caller makes to that list
     * are seen by the next call.
     */
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;

    public TitledListBlockContent(String title, List items, Function1 onItemClick, Modifier modifier, int i) {
        this.title = title;
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SortingFilterModalScreenKt.SortingFilterModalScreen(title, this.items, onItemClick, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
