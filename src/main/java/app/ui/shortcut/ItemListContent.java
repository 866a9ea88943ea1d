package app.ui.shortcut;

import java.util.List;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.runtime.ChangedFlags;
import app.compose.runtime.Composer;

/**
 * Replays TwoColFeaturedShortCutList with the captured items, item-click callback and modifier.
 */
public final class ItemListContent implements Function2 {

    public final List items;
    public final Function1 onItemClick;
    public final d_2 modifier;

    public ItemListContent(List items, Function1 onItemClick, d_2 modifier, int i) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        FeaturedShortCutComposables.TwoColFeaturedShortCutList(this.items, this.onItemClick, this.modifier, (Composer) obj, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
