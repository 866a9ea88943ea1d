/*
 * Calls TextStickerEditor.drawStickerText again with the TextFieldValue, callback, long, Color,
 * FocusRequester and Modifier it captured, in that order, and forwards the Composer.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.input.TextFieldValue;

/** Recomposition lambda for the sticker text drawing. */
public final class StickerRenderContent implements Function2 {
    public final TextFieldValue viewModel;
    public final Function1 onRender;
    public final long duration;
    public final androidx.compose.ui.graphics.Color size;
    public final androidx.compose.ui.focus.FocusRequester font;
    public final Modifier modifier;
    /**
     * The trailing int tone is not stored. The fields viewModel, duration, size and font hold the
     * TextFieldValue, the long, the Color and the FocusRequester respectively.
     */
    public StickerRenderContent(TextFieldValue ned, Function1 snapAccessor, long dim, androidx.compose.ui.graphics.Color f, androidx.compose.ui.focus.FocusRequester g, Modifier h, int tone) {
        this.viewModel = ned;
        this.onRender = snapAccessor;
        this.duration = dim;
        this.size = f;
        this.font = g;
        this.modifier = h;
    }
    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer $dc = (Composer) $composer;
        ((Number) changed).intValue();
        // Every rerun uses the fixed value 24577, which depends neither on tone nor on the second
        // argument, which is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
        TextStickerEditor.drawStickerText(viewModel, onRender, duration, size, font,
                modifier, $dc, flags);
        return Unit.INSTANCE;
    }
}
