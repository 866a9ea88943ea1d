/*
 * Compose restart lambda. When the composer calls it, it redraws the two-column featured shortcut
 * list with the captured items, click handler and modifier.
 */
package app.ui.shortcut;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ItemListContent implements Function2 {

    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;

    public ItemListContent(List items, Function1 onItemClick, Modifier modifier, int i) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Uses fixed flags of 1, not any captured value. The second argument is only null-checked.
        FeaturedShortCutComposables.TwoColFeaturedShortCutList(this.items, this.onItemClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
