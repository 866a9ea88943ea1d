package app.relatedevent;

import java.util.List;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.runtime.ChangedFlags;
import app.compose.runtime.Composer;

public final class ListSectionContent implements Function2 {

    public final List items;
    public final d_2 modifier;
    public final int changed;

    public ListSectionContent(int changed, d_2 modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Order differs from the constructor: flags, then modifier, then items. The stored flags
        // get their lowest bit set first.
        EventGridKt.EventGrid(ChangedFlags.update(this.changed | 1), this.modifier, this.items, (Composer) obj);
        return Unit.INSTANCE;
    }
}
