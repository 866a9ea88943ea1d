/*
 * Compose callback that calls ShowStickerPrompts with the captured prompt list, selection callback
 * and modifier.
 */
package story.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ListContent implements Function2 {

    public final List items;

    public final Function1 onSelect;


    public final Modifier modifier;

    public ListContent(List items, Function1 onSelect, Modifier modifier, int flags) {
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i10;
        // p0 must be a Composer. p1 is only unboxed, so null or a non-Integer throws.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Unlike the other callbacks here, which start from 1, this one passes 385 through
        // updateChangedFlags on every call.
        i10 = RecomposeScopeImplKt.updateChangedFlags(385);
        StickerOverlay.ShowStickerPrompts(this.items, this.onSelect, this.modifier, composer, i10);
        return Unit.INSTANCE;
    }
}
