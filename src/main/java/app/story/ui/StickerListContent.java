/*
 * Calls StickerGesturesKt.renderStickers again with the sticker list, five callbacks, the selected
 * id, the modifier and the enabled flag captured at construction. It forwards the Composer and its
 * stored flags with bit 0 set.
 */
package app.story.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for the sticker list. */
public final class StickerListContent implements Function2 {
    public final List stickers;
    public final Function2 onSelect;
    public final Function1 onDelete;
    public final Function1 onMove;
    public final Function1 onEdit;
    public final Function1 onAdd;
    /**
     * This is a boxed Long, so it can be null.
     */
    public final Long selectedId;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public StickerListContent(List s, Function2 visible, Function1 d, Function1 state, Function1 v3, Function1 b, Long l, Modifier m, boolean tv, int tone) {
        // Parameters map by position: visible to onSelect, d to onDelete, state to onMove, v3 to
        // onEdit, b to onAdd, l to selectedId, tv to enabled and tone to flags.
        this.stickers = s; this.onSelect = visible; this.onDelete = d; this.onMove = state; this.onEdit = v3; this.onAdd = b; this.selectedId = l; this.modifier = m; this.enabled = tv; this.flags = tone; }

    @Override
    public final Object invoke(Object $composer, Object applier) {
        Composer $dc = (Composer) $composer;
        ((Number) (applier)).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StickerGesturesKt.renderStickers(stickers, onSelect, onDelete, onMove, onEdit, onAdd, selectedId, modifier, enabled, $dc, flags);
        return Unit.INSTANCE;
    }
}
