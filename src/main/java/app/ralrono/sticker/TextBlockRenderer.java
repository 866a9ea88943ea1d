/*
 * Compose callback that redraws GoodsStickerCard from five stored strings and a modifier, in the
 * order title, subtitle, description, button text and caption.
 */
package app.ralrono.sticker;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextBlockRenderer implements Function2 {

    public final String title;
    public final String subtitle;
    public final String description;
    public final String buttonText;
    public final String caption;
    public final Modifier modifier;
    public final int changed;

    /**
     * The strings are passed on in constructor order, so swapping two arguments here swaps which
     * string reaches each GoodsStickerCard parameter.
     */
    public TextBlockRenderer(String title, String subtitle, String description, String buttonText, String caption, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.caption = caption;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object state, final Object mask) {
        Composer composer = (Composer) state;
        ((Integer) mask).intValue();
        // changed with bit 0 set, so 8 becomes 9 before updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GoodsStickerKt.GoodsStickerCard(title, subtitle, description, buttonText, caption, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
