/*
 * Calls TextStickerEditor.editSticker again with the text, the change handler, the modifier, the
 * sticker render, the visibility flag and two no-argument callbacks it captured. It forwards the
 * Composer and its stored flags.
 */
package app.story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposition lambda for the sticker editor. */
public final class StickerEditorContent implements Function2 {
    public final String text;
    public final Function2 onChange;
    public final Modifier modifier;
    public final TextStickerRender render;
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;
    public StickerEditorContent(String t, Function2 change, Modifier m, TextStickerRender r, boolean visible, Function0 location, Function0 onConfirm, int tone) {
        // The parameter location is stored as onConfirm, and the parameter onConfirm as onCancel.
        // editSticker receives them in field order, onConfirm before onCancel.
        this.text = t; this.onChange = change; this.modifier = m; this.render = r; this.visible = visible; this.onConfirm = location; this.onCancel = onConfirm; this.flags = tone; }

    @Override
    public final Object invoke(Object $composer, Object applier) {
        Composer $dc = (Composer) $composer;
        ((Number) (applier)).intValue();
        // Bit 0 is ORed into the stored flags on each rerun, so 6 becomes 7. The second argument
        // above is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TextStickerEditor.editSticker(text, onChange, modifier, render, visible, onConfirm, onCancel, $dc, flags);
        return Unit.INSTANCE;
    }
}
